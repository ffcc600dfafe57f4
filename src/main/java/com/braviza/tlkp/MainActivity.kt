/*
 * Shows the app's top screens in a pager with a tab strip. Each entry of tabs pairs a tab label
 * with a factory for that screen's fragment. The pager's adapter and the tab mediator both read
 * tabs by position, so the list order is the tab order and its size is the page count.
 */
package com.braviza.tlkp

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.braviza.tlkp.databinding.ActivityMainBinding
import com.galvivex.module_love_tool.MineFragment
import com.galvivex.module_love_tool.ui.LoveBillFragment
import com.galvivex.module_love_tool.ui.LoveToolMainFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_route.ModuleRoute
import com.lansadex.module_lianaishouce.LianAiShouCeFragment

/**
 * The launcher: the app's top screens, one tab each.
 */
@Route(path = ModuleRoute.HOME_PAGE)
class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>(ActivityMainBinding::inflate) {

    /**
     * These are factories rather than fragment instances, so FragmentStateAdapter can build a new
     * fragment whenever it needs the page again.
     */
    private val tabs: List<Pair<String, () -> Fragment>> = listOf(
        "恋爱工具" to { LoveToolMainFragment() },
        "恋爱手册" to { LianAiShouCeFragment() },
        "恋爱账单" to { LoveBillFragment() },
        "相机" to { com.lansadex.module_camera_kaman.CameraFragment() },
        "图片工具" to { com.lansadex.module_camera.CameraFragment() },
        "我的" to { MineFragment() },
    )

    override fun initView() {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size

            override fun createFragment(position: Int) = tabs[position].second()
        }
        // Swiping is turned off, so the page changes only when a tab is tapped.
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position].first
        }.attach()
    }
}
