package com.lansadex.lib_base.app

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils

/**
 * Application base: onCreate runs initNormalSdk, then initThirdSdk, applies the day/night mode and
 * starts ARouter.
 */
abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initNormalSdk()
        initThirdSdk()
        AppCompatDelegate.setDefaultNightMode(getDayNightMode())
        initRouter()
    }

    open fun initNormalSdk() {
        Utils.init(this)
    }

    open fun initThirdSdk() {}

    abstract fun getChannel(): String

    abstract fun getHttpHost(): String

    abstract fun appIsDebug(): Boolean

    open fun getDayNightMode(): Int = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM

    /**
     * ARouter finds its route tables by scanning the installed dex files, which not every host
     * has. Its own cache of the table names is filled first, for this version, so that init reads
     * the tables that kapt generated for this app and ARouter's own from there.
     */
    private fun initRouter() {
        val info = packageManager.getPackageInfo(packageName, 0)
        val routes = listOf("Root", "Providers").flatMap { kind ->
            listOf("app", "arouterapi").map { "com.alibaba.android.arouter.routes.ARouter\$\$$kind\$\$$it" }
        }
        getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", routes.toSet())
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        if (appIsDebug()) ARouter.openLog()
        ARouter.init(this)
    }
}
