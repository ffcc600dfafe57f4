/*
 * Opens one of two configured links in whichever app handles a view intent, one link per text
 * view.
 */
package com.lansadex.module_setting

import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.constants.AppConfigInfo
import com.lansadex.module_setting.databinding.SettingActivityPrivacyBinding

/** Privacy settings: open the privacy policy and the user agreement. */
@Route(path = "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
class PrivacySettingActivity : BaseActivity<BaseViewModel, SettingActivityPrivacyBinding>(SettingActivityPrivacyBinding::inflate) {
    override fun initView() {
        setTopView(binding.titleBar)
        binding.tvPrivacy.setOnClickListener { open(AppConfigInfo.PRIVACY_URL) }
        binding.tvUserProtocol.setOnClickListener { open(AppConfigInfo.USER_PROTOCOL_URL) }
    }

    /**
     * The string is parsed as a URI and sent with ACTION_VIEW, so the system picks the handling
     * app; nothing is loaded inside this screen.
     */
    private fun open(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
