package com.lansadex.lib_base.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Hides the keyboard by using the decor view's window token, which works no matter which view has
 * focus.
 */
object KeyboardUtils {

    /** Closes the soft keyboard of the activity's window. */
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }
}
