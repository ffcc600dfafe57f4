package com.lansadex.lib_base.utils

import android.content.Context
import com.blankj.utilcode.util.FileUtils

object CacheDataManager {

    /** Deletes everything in the app's internal and external cache folders. */
    fun clearAllCache(context: Context) {
        FileUtils.deleteAllInDir(context.cacheDir)
        context.externalCacheDir?.let { FileUtils.deleteAllInDir(it) }
    }
}
