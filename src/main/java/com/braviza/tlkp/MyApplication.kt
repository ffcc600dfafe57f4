/*
 * Configures the application once at startup by overriding the base application's hooks.
 * initNormalSdk calls super first, then runs five private setup steps in a fixed order: fill the
 * static AppConfigInfo fields, set privacy text and cache privacy data, set DialogX defaults,
 * register the Logger adapter, and start Koin. Fixed channel, debug and night-mode values are
 * returned through separate overrides.
 */
package com.braviza.tlkp

import android.view.Gravity
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.lansadex.lib_base.app.BaseApplication
import com.lansadex.lib_base.constants.AppConfigInfo
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_base.utils.PrivacyConstantsUtils
import com.google.gson.JsonObject
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.util.TextInfo
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.dsl.module

class MyApplication : BaseApplication() {

    override fun initNormalSdk() {
        super.initNormalSdk()
        initAppInfo()
        initPrivacy()
        initDialogX()
        initLogger()
        initKoin()
    }

    private fun initKoin(){

        // Koin allows only one global start per process, so a second call to initKoin would throw;
        // the module declared here is empty.
        startKoin {
            // Log Koin into Android logger
            androidLogger()
            // Reference Android context
            modules(module {
                // 这里可以写全局的Model
            })
            androidContext(this@MyApplication)
        }

    }

    private fun initDialogX() {
        DialogX.init(this)
        // The centered TextInfo becomes the global default for every DialogX dialog title.
        val textInfo = TextInfo().setGravity(Gravity.CENTER)
        DialogX.titleTextInfo = textInfo
    }

    private fun initLogger() {
        val tag = AppUtils.getAppName()
        val formatStrategy = PrettyFormatStrategy.newBuilder().tag(tag).build()
        // The adapter takes the app name as its log tag, but because isLoggable returns false,
        // every Logger call is dropped.
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                // Logging is always disabled
                return false
            }
        })
    }

    override fun initThirdSdk() {
        super.initThirdSdk()
    }

    /**
     * Returns the same channel value that initAppInfo writes into AppConfigInfo.CHANNEL, so change
     * both together.
     */
    override fun getChannel(): String = "HW"

    override fun getHttpHost(): String = ""

    /**
     * Matches AppConfigInfo.APP_DEBUG, which initAppInfo sets to false.
     */
    override fun appIsDebug(): Boolean = false

    override fun getDayNightMode(): Int = AppCompatDelegate.MODE_NIGHT_NO

    private fun initAppInfo() {
        AppConfigInfo.APPLICATION_ID = "com.braviza.tlkp"
        AppConfigInfo.APP_COMPANY = "Example Company"
        AppConfigInfo.APP_DEBUG = false
        AppConfigInfo.APP_NAME = "铁恋聊天"
        AppConfigInfo.CHANNEL = "HW"
        AppConfigInfo.VERSION_CODE = 2
        AppConfigInfo.ALI_LOGIN_KEY = ""
        AppConfigInfo.WECHAT_APP_ID = ""
        AppConfigInfo.WECHAT_APP_SECRET = ""
        AppConfigInfo.BASE_DEBUG_URL = "https:///api/v1_test/"
        AppConfigInfo.BASE_RELEASE_URL = "https:///api/v1/"
        AppConfigInfo.HTTP_HOST = ""
        AppConfigInfo.showBuyAgreement = false
        AppConfigInfo.showSubscribeAgreement = false
        AppConfigInfo.SUBSCRIBE_AGREEMENT_URL = ""
        AppConfigInfo.PRIVACY_URL = "https://app.company.example/an-app/app-config/com-braviza-tlkp/HWprivacyPolicy.html"
        AppConfigInfo.USER_PROTOCOL_URL = "https://app.company.example/an-app/app-config/com-braviza-tlkp/HWuserPolicy.html"
    }

    private fun initPrivacy() {
        PrivacyConstantsUtils.appName = "铁恋聊天"
        PrivacyConstantsUtils.companyName = "Example Company"
        PrivacyConstantsUtils.vipContent = ""
        PrivacyConstantsUtils.vipDesc = ""
        // An empty JsonObject serializes to "{}", and that string is what gets stored in MMKV
        // under WEB_PRIVACY_DATA.
        val json = JsonObject()

        MMKVUtils.save("WEB_PRIVACY_DATA", GsonUtils.toJson(json))
    }
}
