/*
 * Exercises the search screen through its views. search types a query, clicks the search icon and
 * idles. names reads the adapter data back: the middle value of a Triple row, or otherwise the
 * item itself. Each test builds its own activity lazily on first use and tears Koin down
 * afterwards.
 */
package com.example.module.huayu

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.module.huayu.ui.HuaYuSearchActivity
import com.example.module.huayu.ui.HuaYuSearchDeatailActivity
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.utils.MMKVUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HuaYuSearchTest {

    @After
    fun tearDown() = stopKoin()

    private val activity by lazy { Robolectric.buildActivity(HuaYuSearchActivity::class.java).setup().get() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun search(text: String) {
        activity.binding.inputEdit.setText(text)
        activity.binding.ivSearch.performClick()
        idle()
    }

    private fun list(id: Int) = activity.findViewById<RecyclerView>(id)!!

    private fun names(id: Int) = (list(id).adapter as BindingRvAdapter<*, *>).data.map { (it as? Triple<*, *, *>)?.second ?: it }

    /**
     * Only rows that are laid out have a view holder, so the row has to be on screen.
     */
    private fun row(id: Int, i: Int) = list(id).findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun anEmptyQueryAsksForText() {
        search("")
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun searchesListMatchesAndKeepTheNewestTenInHistory() {
        search("草")
        assertEquals(listOf("薰衣草", "飞燕草", "风铃草", "金鱼草"), names(R.id.rv))
        assertEquals("飞燕草", row(R.id.rv, 1).findViewById<TextView>(R.id.tv)!!.text)
        (1..10).forEach { search("w$it") }
        // Ten queries plus the earlier one exceed the cap of ten and drop the oldest; repeating w3
        // moves it to the front instead of adding a copy.
        search("w3")
        // An empty query adds nothing to the history.
        search("")
        assertEquals(listOf("w3", "w10", "w9", "w8", "w7", "w6", "w5", "w4", "w2", "w1"), names(R.id.rv_history))
        // Clearing hides the history block and also stores an empty JSON array.
        activity.findViewById<View>(R.id.tv_clean)!!.performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.l_history)!!.visibility)
        assertEquals("[]", MMKVUtils.get("HuaYuSearchHistory", ""))
    }

    @Test
    fun aHotWordSearchesIt() {
        // Hot words show before any search, and the first hot row's view is itself the TextView.
        val hot = row(R.id.rv_hot, 0) as TextView
        assertEquals("大丁香", hot.text)
        // A hot word fills the input and runs the search, which matches only that word.
        hot.performClick()
        idle()
        assertEquals("大丁香", activity.binding.inputEdit.text.toString())
        assertEquals(listOf("大丁香"), names(R.id.rv))
    }

    @Test
    fun aResultOpensItsDetailThatStepsThroughTheMatches() {
        search("草")
        // Row 1 of the four matches opens the detail, which steps through the same list.
        row(R.id.rv, 1).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val detail = Robolectric.buildActivity(HuaYuSearchDeatailActivity::class.java, intent).setup().get()
        val b = detail.binding
        assertEquals("飞燕草" to "Larkspur", b.tvNameZh.text.toString() to b.tvNameEn.text.toString())
        b.tvEnableNext.performClick()
        // Two steps from index 1 reach index 3, the last match, so next is disabled.
        b.tvEnableNext.performClick()
        assertEquals("金鱼草", b.tvNameZh.text.toString())
        assertEquals(false, b.tvEnableNext.isEnabled)
        b.tvEnablePrevious.performClick()
        assertEquals("风铃草", b.tvNameZh.text.toString())
        // The description is hidden data that can't be decrypted here, so it stays empty.
        assertEquals("", b.tvDesc.text.toString())
    }
}
