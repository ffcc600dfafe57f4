package com.example.module.database.dao

import android.app.Application
import com.example.module.database.entity.PengYouQuanEntity
import com.google.gson.Gson
import com.lansadex.lib_base.app.BaseViewModel

class PengYouQuanViewModel(application: Application) : BaseViewModel(application) {

    /** Hands callback the quotes of the category, in the order of the app's quote file. */
    fun getData(classfy: String, callback: (List<PengYouQuanEntity>) -> Unit) {
        val all = getApplication<Application>().assets.open("database_pengyouquan.json").reader().use {
            Gson().fromJson(it, Array<PengYouQuanEntity>::class.java)
        }
        callback(all.filter { it.classfy == classfy })
    }
}
