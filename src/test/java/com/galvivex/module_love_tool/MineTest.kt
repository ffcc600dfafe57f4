/*
 * Checks the rows of the "我的" tab. Clearing the cache, once confirmed, must empty the app cache
 * folder. The about, feedback and privacy rows must open their pages with the expected texts and
 * outgoing intents.
 */
package com.galvivex.module_love_tool

import android.content.Intent
import com.braviza.tlkp.routeFromThisApp
import com.lansadex.lib_base.constants.AppConfigInfo
import com.lansadex.module_setting.AboutUsActivity
import com.lansadex.module_setting.FeedbackActivity
import com.lansadex.module_setting.PrivacySettingActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MineTest : LoveToolTest() {

    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        val mine = openTab<MineFragment>("我的")
        // The subfolder is created first so writeText succeeds. The wait below then needs the
        // folder itself removed, not only the file.
        File(app.cacheDir, "img/a.png").apply { parentFile!!.mkdirs() }.writeText("x")
        mine.binding.stHuanCun.performClick()
        idle()
        mine.requireActivity().click("确定")
        waitFor { app.cacheDir.list()!!.isEmpty() }
    }

    @Test
    fun aboutFeedbackAndPrivacyOpenTheirPages() {
        val mine = openTab<MineFragment>("我的")
        routeFromThisApp()
        val about = mine.binding.stGuanYu.open<AboutUsActivity>()
        // drop(1) skips the first text in the page; the remaining four are matched in order.
        assertEquals(listOf("关于我们", "铁恋聊天", "版本号：2", "Example Company"), texts(about.binding.root).drop(1))

        val feedback = mine.binding.stYiJian.open<FeedbackActivity>()
        assertEquals(0, feedback.intent.getIntExtra("position", -1))
        feedback.binding.tvSubmit.performClick()
        assertEquals("请输入反馈内容", toast())
        feedback.binding.etMessage.setText("很好用")
        feedback.binding.tvSubmit.performClick()
        val chooser = shadowOf(feedback).nextStartedActivity
        // Submitting starts a chooser, so the typed text is read from the intent wrapped in
        // EXTRA_INTENT.
        assertEquals("很好用", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        val privacy = mine.binding.stYinSi.open<PrivacySettingActivity>()
        privacy.binding.tvPrivacy.performClick()
        privacy.binding.tvUserProtocol.performClick()
        // Each nextStartedActivity call takes the next queued intent, so the two reads get both
        // pages. They are compared as a set, so their order doesn't matter.
        assertEquals(
            setOf(AppConfigInfo.PRIVACY_URL, AppConfigInfo.USER_PROTOCOL_URL),
            List(2) { shadowOf(privacy).nextStartedActivity.dataString }.toSet()
        )
    }
}
