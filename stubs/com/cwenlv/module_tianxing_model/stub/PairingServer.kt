// Stand-in for the TianXing data API (apis.tianapi.com, star and zodiac pairing), which can't be
// reached here: a loopback HTTP server that computes each answer from the two names it is given.
package com.cwenlv.module_tianxing_model.stub

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

object PairingServer {
    private val signs = "白羊 金牛 双子 巨蟹 狮子 处女 天秤 天蝎 射手 摩羯 水瓶 双鱼".split(" ")
    private const val elements = "火土风水"
    private const val animals = "鼠牛虎兔龙蛇马羊猴鸡狗猪"
    private var server: HttpServer? = null

    /** Starts the server on a free port of 127.0.0.1; returns the base address for RequestAPIUtil.baseUrl. */
    fun start(): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/xingzuo/index") { answer(it, ::star) }
        s.createContext("/zodiac/index") { answer(it, ::zodiac) }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange, compute: (String, String) -> Map<String, String>?) {
        val query = (exchange.requestURI.rawQuery ?: "").split("&").associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        }
        val result = compute(query["me"] ?: "", query["he"] ?: "")
        val body = Gson().toJson(
            if (result == null) mapOf("code" to 250, "msg" to "数据返回为空")
            else mapOf("code" to 200, "msg" to "success", "result" to result)
        ).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** me is the woman's sign, he the man's: fire and air feed each other, as do earth and water. */
    private fun star(me: String, he: String): Map<String, String>? {
        val w = signs.indexOf(me.removeSuffix("座")).takeIf { it >= 0 } ?: return null
        val m = signs.indexOf(he.removeSuffix("座")).takeIf { it >= 0 } ?: return null
        val (ew, em) = elements[w % 4] to elements[m % 4]
        val distance = minOf((w - m + 12) % 12, (m - w + 12) % 12)
        val (score, text) = when {
            ew == em -> 90 - distance * 2 to "同为${ew}象星座，想法相近，默契十足。"
            (w + m) % 2 == 0 -> 80 - distance * 2 to "${ew}象与${em}象相生，能彼此成就。"
            else -> 60 - distance * 3 to "${ew}象与${em}象相克，需要多些包容与沟通。"
        }
        return mapOf("title" to "${signs[w]}座:${signs[m]}座", "grade" to "$score",
            "content" to "女${signs[w]}座与男${signs[m]}座：$text 配对指数$score。")
    }

    /** me is the woman's animal, he the man's; the branches' harmony or clash decides each text. */
    private fun zodiac(me: String, he: String): Map<String, String>? {
        if (me.length != 1 || he.length != 1 || me !in animals || he !in animals) return null
        fun judge(woman: String, man: String): String {
            val (w, m) = animals.indexOf(woman) to animals.indexOf(man)
            val relation = when {
                w == m -> "同属$woman，性情相投，却也容易互不相让。"
                (w + m) % 12 == 1 -> "$woman${man}六合，天作之合，相互扶持。"
                (w - m + 12) % 4 == 0 -> "$woman${man}三合，志趣相同，和睦美满。"
                (w - m + 12) % 12 == 6 -> "$woman${man}相冲，分歧较多，宜多忍让。"
                (w + m) % 12 == 7 -> "$woman${man}相害，易生误会，需坦诚相待。"
                else -> "$woman${man}无冲无合，平淡相处，细水长流。"
            }
            return "女$woman+男$man：$relation"
        }
        return mapOf(
            "title" to "$me:$he",
            "fcontent" to judge(he, me), "mcontent" to "男$he+女$me：" + judge(me, he).substringAfter("："),
            "fcontent1" to judge(me, he), "mcontent1" to "男$me+女$he：" + judge(he, me).substringAfter("：")
        )
    }
}
