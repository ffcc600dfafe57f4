/*
 * A screen whose only setup is BaseActivity's setRootStatusBarPadding. Everything else comes from
 * its RotatingActivityTuPianXuanZhuanBinding layout.
 */
package com.example.module_image_rotating

import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.example.module_image_rotating.databinding.RotatingActivityTuPianXuanZhuanBinding

/** The picture rotating screen: its title bar. */
class TuPianXuanZhuanActivity : BaseActivity<BaseViewModel, RotatingActivityTuPianXuanZhuanBinding>(RotatingActivityTuPianXuanZhuanBinding::inflate) {
    override fun initView() = setRootStatusBarPadding()
}
