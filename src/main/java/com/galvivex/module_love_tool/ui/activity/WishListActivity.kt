package com.galvivex.module_love_tool.ui.activity

import com.galvivex.module_love_tool.databinding.LoveToolActivityWishListBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel

/** The wish list screen, which the first commit only names: its title bar. */
class WishListActivity : BaseActivity<BaseViewModel, LoveToolActivityWishListBinding>(LoveToolActivityWishListBinding::inflate) {
    override fun initView() {
        setTopView(binding.titleBar)
    }
}
