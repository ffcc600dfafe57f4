/*
 * Hosts four sticker pages in a ViewPager with matching tabs. Each page gets its index as
 * "position", and this class builds the tabs for TabLayoutMediator.
 */
package com.lansadex.module_kaman.ui.edit.page

import android.view.LayoutInflater
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.putData
import com.lansadex.module_kaman.databinding.FragmentHuanfaxingBinding
import com.lansadex.module_kaman.databinding.ItemTabKamanBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TieZhiFragment :
    BaseFragment<BaseViewModel, FragmentHuanfaxingBinding>(FragmentHuanfaxingBinding::inflate),
    TabLayoutMediator.TabConfigurationStrategy {
    override fun initView() {
        initTabLayout()
    }

    private fun initTabLayout() {
        binding.viewPager.adapter = AdapterUtils
            .createViewPagerAdapter(
                fragment = this,
                size = 4,
                block = { index ->
                    TieZhiChildPage().putData {
                        putInt("position", index)
                    }
                }
            )
        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false
        TabLayoutMediator(binding.tab, binding.viewPager, this).attach()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.customView = ItemTabKamanBinding.inflate(LayoutInflater.from(requireContext())).apply {
            // The four labels match size = 4 above, so a larger page count would index past this
            // list. A label does not filter content, since each page is a quarter of one shuffled
            // list.
            tv.text = listOf("热门", "上新", "精选", "全部")[position]
        }.tv
    }
}
