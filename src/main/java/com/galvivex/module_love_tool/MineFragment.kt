/*
 * Runs the "mine" screen, where the header is set up and each settings row is wired to an action.
 * Four rows share the fragment's onClick, which either starts cache clearing or opens another
 * screen through an ARouter path; the ad row calls AdManager directly. Clearing goes in a fixed
 * order: a confirm dialog, then a wait dialog, then the clear on the IO dispatcher, then dismissal
 * back on the main thread.
 */
package com.galvivex.module_love_tool

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivex.module_love_tool.databinding.LoveToolFragmentMineBinding
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.CacheDataManager
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.util.TextInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineFragment : BaseFragment<BaseViewModel, LoveToolFragmentMineBinding>(LoveToolFragmentMineBinding::inflate),
    View.OnClickListener {
    override fun initView() {
        setTopView(binding.ivTitle)
        initButton()
    }

    private fun initButton() {
        binding.stYiJian.setOnClickListener(this)
        binding.stYinSi.setOnClickListener(this)
        binding.stHuanCun.setOnClickListener(this)
        binding.stGuanYu.setOnClickListener(this)
        // The ad row gets its own lambda instead of this, so onClick never sees it and would drop
        // it in the else branch.
        binding.stAD.setOnClickListener { AdManager.startHighPrice(requireActivity()) }
    }

    private fun clear() {
        MessageDialog.show("清理", "您确定要清除缓存吗?", "确定", "取消")
            .setMessageTextInfo(TextInfo().apply {
                gravity = Gravity.CENTER
            })
            .setOkTextInfo(TextInfo().apply {
                fontColor = Color.RED
            })
            .setCancelTextInfo(TextInfo().apply {
                fontColor = Color.GRAY
            })
            .setOkButtonClickListener { _, _ ->
                WaitDialog.show("清理中!")
                // The cache is cleared off the main thread; the wait dialog shows until it is done.
                val context = requireContext()
                // The job runs in the fragment's lifecycle scope and is cancelled with it;
                // WaitDialog.dismiss runs on the main dispatcher only after the IO block returns.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) { CacheDataManager.clearAllCache(context) }
                    WaitDialog.dismiss()
                }
                // Returning false lets DialogX close the confirm dialog after the tap, while the
                // wait dialog stays up until clearing ends.
                return@setOkButtonClickListener false
            }
    }

    override fun onClick(v: View) {
        // Views are compared against the bound row views, and a view that matches none of them
        // does nothing.
        when (v) {
            binding.stHuanCun -> {
                clear()
            }
            binding.stGuanYu -> {
                ARouter.getInstance().build("/setting/route/ABOUT_US_PAGE").navigation()
            }
            binding.stYiJian -> {
                // The feedback page receives an int extra "position" set to 0.
                ARouter.getInstance().build("/setting/route/FEEDBACK_PAGE").withInt("position",0).navigation()
            }
            binding.stYinSi -> {
                ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY").navigation()
            }
            else -> {}
        }
    }
}
