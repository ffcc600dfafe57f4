/*
 * Wires the title bar, then fills the about screen's three text views from AppConfigInfo
 * constants.
 */
package com.lansadex.module_setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.constants.AppConfigInfo
import com.lansadex.module_setting.databinding.SettingActivityAboutUsBinding

/** About: the app's name, version and company. */
@Route(path = "/setting/route/ABOUT_US_PAGE")
class AboutUsActivity : BaseActivity<BaseViewModel, SettingActivityAboutUsBinding>(SettingActivityAboutUsBinding::inflate) {
    override fun initView() {
        setTopView(binding.titleBar)
        binding.tvName.text = AppConfigInfo.APP_NAME
        // The version line is a fixed label with VERSION_CODE appended through a string template.
        binding.tvVersion.text = "版本号：${AppConfigInfo.VERSION_CODE}"
        binding.tvCompany.text = AppConfigInfo.APP_COMPANY
    }
}
