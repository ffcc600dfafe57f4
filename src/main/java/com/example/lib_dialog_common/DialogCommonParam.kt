package com.example.lib_dialog_common

import android.view.ViewGroup

/** Settings that the library's dialogs take. */
class DialogCommonParam {
    /** A menu's rows: font size (sp) and weight, and row size (dp; below zero a layout constant). */
    class Menu(val mMenu: Font = Font(), val mMenuSize: Size = Size())

    class Font(val fontSize: Float = 16f, val bold: Boolean = false)

    class Size(val width: Int = ViewGroup.LayoutParams.MATCH_PARENT, val height: Int = 48)
}
