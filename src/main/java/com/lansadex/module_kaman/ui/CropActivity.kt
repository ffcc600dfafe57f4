/*
 * Its only override, initView, adds top padding for the status bar to the root view.
 */
package com.lansadex.module_kaman.ui

import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_kaman.databinding.KamanActivityCropBinding

/** The crop screen: its title bar. */
class CropActivity : BaseActivity<BaseViewModel, KamanActivityCropBinding>(KamanActivityCropBinding::inflate) {
    override fun initView() = setRootStatusBarPadding()
}
