/*
 * Drives RequestAPIUtil's two pairing calls against live loopback HTTP servers and checks what
 * reaches their success or failure callbacks. The call helper turns the callback pair into one
 * return value, either a parsed bean or a string starting with "failed", so each assertion can
 * branch on its type.
 */
package com.cwenlv.module_tianxing_model

import android.os.Looper
import com.cwenlv.module_tianxing_model.stub.PairingServer
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class RequestAPIUtilTest {

    @After
    fun tearDown() {
        PairingServer.stop()
        stopKoin()
    }

    /** Runs one request and waits (a few seconds at most) for its callback: the answer or "failed: why". */
    private fun <T> call(request: ((T) -> Unit, (String) -> Unit) -> Unit): Any {
        var out: Any? = null
        request({ out = it }, { out = "failed: $it" })
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (out != null) break
            Thread.sleep(20)
        }
        // If neither callback fires within 200 rounds of idling and 20 ms sleeps, about four
        // seconds, out!! throws.
        return out!!
    }

    private fun star(w: String, m: String) = call<StarPairingBean> { s, f ->
        RequestAPIUtil.getStarPairingBeans(MainScope(), w, m, s, f)
    }

    @Test
    fun answersFollowTheInputs() {
        RequestAPIUtil.baseUrl = PairingServer.start()
        val fire = star("白羊座", "狮子座") as StarPairingBean
        val clash = star("白羊座", "金牛座") as StarPairingBean
        // The woman's sign comes first in the answer, then the man's, in the same order as the
        // arguments to star.
        assertTrue(fire.content.startsWith("女白羊座与男狮子座："))
        assertNotEquals(fire.content.substringAfter("："), clash.content.substringAfter("："))
        val z = call<ZodiacPairingBean> { s, f ->
            RequestAPIUtil.getZodiacPairingBeans(MainScope(), "鼠", "马", s, f)
        } as ZodiacPairingBean
        assertEquals("女鼠+男马：鼠马相冲，分歧较多，宜多忍让。", z.fcontent1)
        assertTrue(z.mcontent.startsWith("男马+女鼠："))
        // A zodiac animal in the star-sign slot must reach the failure callback.
        assertTrue((star("蛇", "狮子座") as String).startsWith("failed"))
    }

    @Test
    fun aStoppedServerOrABrokenBodyFails() {
        RequestAPIUtil.baseUrl = PairingServer.start()
        PairingServer.stop()
        assertTrue((star("白羊座", "狮子座") as String).startsWith("failed"))
        // Port 0 lets the system choose a free port, which is read back from broken.address below.
        val broken = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A length of 0 in sendResponseHeaders sends a chunked body of any length; this body has
        // code 200 but an empty result, and it must still fail.
        broken.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { o -> o.write("{\"code\":200,\"result\":{}}".toByteArray()) } }
        broken.start()
        RequestAPIUtil.baseUrl = "http://127.0.0.1:${broken.address.port}"
        try {
            assertTrue((star("白羊座", "狮子座") as String).startsWith("failed"))
        } finally {
            broken.stop(0)
        }
    }
}
