/*
 * Builds two sample dialogs in code. showMenu puts a menu adapter in a RecyclerView. showConfirm
 * builds a title, content and two-button layout by hand, passes it to ChooseDaoDialogButtonBinder
 * for styling, and then wires the buttons. Each method returns its Dialog already shown, so the
 * caller can dismiss it later.
 */
package com.example.lib_dialog_common.example

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.lib_dialog_common.ChooseDaoDialogButtonBinder
import com.example.lib_dialog_common.DialogCommonParam
import com.example.lib_dialog_common.DialogMenuBindingAdapter

/** How a screen uses the library: a menu dialog and a confirm dialog, each on a plain Dialog. */
object DialogCommonExample {

    fun showMenu(activity: Activity): Dialog = Dialog(activity).apply {
        setContentView(RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // Menu rows use 18 sp bold text, and row size stays at the Size defaults (full width,
            // 48 dp).
            adapter = DialogMenuBindingAdapter(DialogCommonParam.Menu(DialogCommonParam.Font(18f, true))).apply {
                setNewData(listOf("拍照" to "#222222", "从相册选择" to "#1E88E5", "取消" to "#E53935"))
            }
        })
        show()
    }

    fun showConfirm(activity: Activity, onConfirm: () -> Unit): Dialog = Dialog(activity).apply {
        val title = TextView(activity)
        val content = TextView(activity)
        val cancel = TextView(activity)
        val confirm = TextView(activity)
        val buttons = LinearLayout(activity).apply { addView(cancel); addView(confirm) }
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(title); addView(content); addView(buttons)
        }
        ChooseDaoDialogButtonBinder(
            16, 0, 16, 0, 20, 20, 20, 20, "#222222", 18f, "提示", "#666666", 14f, "确定要清除吗?",
            "取消", "确定", "#DDDDDD", "#FFFFFF", 12f, 20f, "#999999", 15f, "#FFFFFF",
            listOf("#FF6F91", "#FF9671"), GradientDrawable.Orientation.LEFT_RIGHT,
        ).invoke(root, title, content, buttons, cancel, confirm)
        // Cancel only closes the dialog.
        cancel.setOnClickListener { dismiss() }
        // dismiss runs before onConfirm, so the dialog is already closing even if onConfirm
        // throws.
        confirm.setOnClickListener { dismiss(); onConfirm() }
        setContentView(root)
        show()
    }
}
