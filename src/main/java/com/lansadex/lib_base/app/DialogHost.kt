/*
 * Gives every implementing screen loading and result dialogs through default methods. WaitDialog
 * is shown as a single global dialog, so stopLoading dismisses whichever one is showing.
 */
package com.lansadex.lib_base.app

import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * The loading and result dialogs that every screen shows through DialogX.
 */
interface DialogHost {

    fun showLoading(text: String = "加载中...") {
        WaitDialog.show(text)
    }

    fun stopLoading() {
        WaitDialog.dismiss()
    }

    fun dismissLoading() = stopLoading()

    fun showSucceed(message: String) {
        TipDialog.show(message, WaitDialog.TYPE.SUCCESS)
    }

    fun showError(message: String) {
        TipDialog.show(message, WaitDialog.TYPE.ERROR)
    }
}
