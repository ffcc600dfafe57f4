/*
 * Exercises the star-sign and zodiac pairing screens against PairingServer, a loopback HTTP server
 * started before each test and stopped after it. Each test checks the toast for a missing side,
 * picks both sides through a chooser dialog, and waits for the answer text the server computes.
 * The star test also stops the server to get the failure toast.
 */
package com.galvivex.module_love_tool

import android.app.Activity
import android.view.View
import com.cwenlv.module_tianxing_model.RequestAPIUtil
import com.cwenlv.module_tianxing_model.stub.PairingServer
import com.galvivex.module_love_tool.tianxing.StarPairingActivity
import com.galvivex.module_love_tool.tianxing.ZodiacPairingActivity
import com.galvivex.module_love_tool.ui.LoveToolMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class PairingTest : LoveToolTest() {

    @Before
    fun startServer() {
        // The screens' requests go to the base address start returns, a free port on 127.0.0.1.
        RequestAPIUtil.baseUrl = PairingServer.start()
    }

    @After
    fun stopServer() = PairingServer.stop()

    /**
     * Opens the chooser by tapping side, taps the item name, then closes with close. When name is
     * the close button itself, the button is tapped only once.
     */
    private fun pick(screen: Activity, side: View, name: String, close: String = "确定") {
        side.performClick()
        idle()
        screen.click(name)
        if (name != close) screen.click(close)
    }

    @Test
    fun starPairingAsksForBothSignsThenShowsTheAnswerOrTheFailure() {
        val star = openTab<LoveToolMainFragment>("恋爱工具").binding.ivXzpd.open<StarPairingActivity>()
        star.binding.tvPairing.performClick()
        assertEquals("请选择男生星座", toast())
        pick(star, star.binding.clChooseStarM, "狮子座")
        star.binding.tvPairing.performClick()
        assertEquals("请选择女生星座", toast())
        // OK takes the highlighted first row untapped; a cancelled pick keeps the chosen signs.
        pick(star, star.binding.clChooseStarW, "确定")
        pick(star, star.binding.clChooseStarM, "金牛座", "取消")
        star.binding.tvPairing.performClick()
        waitFor { star.binding.clContent.isShown }
        // 白羊 sits at index 0 and 狮子 at index 4; 0 % 4 and 4 % 4 give the same element, so the
        // server answers with its same-element text. Only the prefix naming both signs is checked.
        assertTrue(star.binding.tvContent.text.startsWith("女白羊座与男狮子座："))

        PairingServer.stop()
        star.binding.tvPairing.performClick()
        waitFor { toast() == "星座匹配请求失败" }
    }

    @Test
    fun zodiacPickerIgnoresOkWithNothingSelectedAndPairingShowsTheWomansText() {
        val zodiac = openTab<LoveToolMainFragment>("恋爱工具").binding.ivSxpd.open<ZodiacPairingActivity>()
        zodiac.binding.clChooseZodiacM.performClick()
        idle()
        zodiac.click("确定")
        zodiac.click("午（马）")
        zodiac.click("确定")
        zodiac.binding.tvPairing.performClick()
        assertEquals("请选择女生生肖", toast())
        pick(zodiac, zodiac.binding.clChooseZodiacW, "丑（牛）")
        assertEquals(listOf("午（马）", "丑（牛）"), listOf(zodiac.binding.tvChooseZodiacM, zodiac.binding.tvChooseZodiacW).map { it.text.toString() })
        pick(zodiac, zodiac.binding.clChooseZodiacM, "子（鼠）", "取消")
        zodiac.binding.tvPairing.performClick()
        // 牛 and 马 sit at indexes 1 and 6 of the server's animals. Their sum mod 12 is 7, so the 相害
        // sentence is chosen.
        waitFor { zodiac.binding.tvContent.text.toString() == "牛马相害，易生误会，需坦诚相待。" }
    }
}
