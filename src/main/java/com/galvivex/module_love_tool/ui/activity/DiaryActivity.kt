/*
 * Inflates its layout through BaseActivity and has nothing to set up, so initView is empty and all
 * behaviour comes from the layout.
 */
package com.galvivex.module_love_tool.ui.activity

import com.galvivex.module_love_tool.databinding.LoveToolActivityDiaryBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel

/** Hosts DiaryFragment, which its layout names. */
class DiaryActivity : BaseActivity<BaseViewModel, LoveToolActivityDiaryBinding>(LoveToolActivityDiaryBinding::inflate) {
    override fun initView() {}
}
