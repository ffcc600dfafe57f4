/*
 * Main menu of the love tool: it loads the feed ad, pads for the status bar, and maps five image
 * buttons to five screens. Each tap just starts its activity through goActivity, with no extras
 * and no state kept in the fragment.
 */
package com.galvivex.module_love_tool.ui

import com.galvivex.module_love_tool.databinding.LoveToolFragmentMainBinding
import com.galvivex.module_love_tool.tianxing.StarPairingActivity
import com.galvivex.module_love_tool.tianxing.ZodiacPairingActivity
import com.galvivex.module_love_tool.ui.activity.DiaryActivity
import com.galvivex.module_love_tool.ui.activity.MemorialDayActivity
import com.galvivex.module_love_tool.ui.activity.WishListActivity
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity

class LoveToolMainFragment :
    BaseFragment<BaseViewModel, LoveToolFragmentMainBinding>(LoveToolFragmentMainBinding::inflate) {

    override fun initView() {
        initInformationFlowAd(binding.ad)

        setRootStatusBarPadding()

        // Each listener opens exactly one screen: wish list, diary, memorial day, star pairing,
        // then zodiac pairing.
        binding.ivYwqd.setOnClickListener {
            goActivity(WishListActivity::class.java)
        }

        binding.ivLarj.setOnClickListener {
            goActivity(DiaryActivity::class.java)
        }

        binding.ivJnr.setOnClickListener {
            goActivity(MemorialDayActivity::class.java)
        }

        binding.ivXzpd.setOnClickListener {
            goActivity(StarPairingActivity::class.java)
        }

        binding.ivSxpd.setOnClickListener {
            goActivity(ZodiacPairingActivity::class.java)
        }

    }
}
