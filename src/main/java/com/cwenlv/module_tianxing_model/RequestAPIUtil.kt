package com.cwenlv.module_tianxing_model

import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

data class StarPairingBean(val content: String)

data class ZodiacPairingBean(val fcontent1: String, val mcontent: String, val fcontent: String, val mcontent1: String)

/**
 * The TianXing data API's pairing requests. The woman's value goes as "me" and the man's as "he";
 * the answer comes to success or failed on the main thread.
 */
object RequestAPIUtil {
    /** The API's address; tests and the README's start point it at the loopback stand-in. */
    var baseUrl = "https://apis.tianapi.com"
    var apiKey = ""

    private val client = OkHttpClient()

    fun getStarPairingBeans(
        scope: CoroutineScope, woman: String, man: String,
        success: (StarPairingBean) -> Unit, failed: (String) -> Unit
    ) = request(scope, "xingzuo", woman, man, StarPairingBean::class.java, success, failed)

    fun getZodiacPairingBeans(
        scope: CoroutineScope, woman: String, man: String,
        success: (ZodiacPairingBean) -> Unit, failed: (String) -> Unit
    ) = request(scope, "zodiac", woman, man, ZodiacPairingBean::class.java, success, failed)

    private fun <T> request(
        scope: CoroutineScope, api: String, me: String, he: String, type: Class<T>,
        success: (T) -> Unit, failed: (String) -> Unit
    ) {
        scope.launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    val url = baseUrl.toHttpUrl().newBuilder().addPathSegments("$api/index")
                        .addQueryParameter("key", apiKey).addQueryParameter("me", me)
                        .addQueryParameter("he", he).build()
                    client.newCall(Request.Builder().url(url).build()).execute().use {
                        check(it.isSuccessful) { "HTTP ${it.code}" }
                        val json = JsonParser.parseString(it.body!!.string()).asJsonObject
                        check(json["code"]?.asInt == 200) { json["msg"]?.asString ?: "no code" }
                        val bean = Gson().fromJson(json["result"], type)!!
                        // Gson leaves a missing field null, so every field is checked here.
                        check(type.declaredFields.all { f -> f.isAccessible = true; f.get(bean) != null }) {
                            "incomplete result"
                        }
                        bean
                    }
                }
            }
            result.fold(success) { failed(it.message ?: it.toString()) }
        }
    }
}
