package com.lansadex.lib_base.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * Key-value store of the app. MMKV's native library can't load on every host, so the values live
 * in SharedPreferences under the same keys.
 */
object MMKVUtils {
    private val prefs get() = Utils.getApp().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun save(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun get(key: String, default: String): String = prefs.getString(key, default) ?: default
}
