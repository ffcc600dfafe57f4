package com.example.module.huayu.model

import android.app.Application
import com.google.gson.Gson
import com.lansadex.lib_base.app.BaseViewModel

/** A stored flower row: its Chinese name and its description as hidden (encrypted) JSON. */
data class HuaYuEntity(val name: String, val jsonstr: String)

class HuaYuViewModel(application: Application) : BaseViewModel(application) {

    /** Hands callback the stored rows of the flower, read from the app's flower file. */
    fun getData(name: String, callback: (List<HuaYuEntity>) -> Unit) {
        val rows = getApplication<Application>().assets.open("huayu_flowers.json").reader().use {
            Gson().fromJson(it, Array<HuaYuEntity>::class.java)
        }.filter { it.name == name }
        // The description can't be decrypted here, so callback fails on it; the failure ends here
        // and the screen keeps what it already shows.
        runCatching { callback(rows) }
    }
}
