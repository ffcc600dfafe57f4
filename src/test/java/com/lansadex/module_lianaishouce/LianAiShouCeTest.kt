/*
 * Tests the love-handbook tab of MainActivity: the two quote cards and their stability across
 * launches, the twelve-flower list, and the flower detail and search screens it opens. Each
 * handbook call builds a new MainActivity. started pops the next intent from the application's
 * queue, so activities are rebuilt from it by hand.
 */
package com.lansadex.module_lianaishouce

import android.os.Looper
import android.widget.TextView
import com.braviza.tlkp.MainActivity
import com.example.module.huayu.ui.HuaYuActivity
import com.example.module.huayu.ui.HuaYuSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LianAiShouCeTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Unlike the shared idle helper, this runs only what is already due on the main looper and
     * advances no time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The handbook as the launcher shows it in its tab. */
    private fun handbook(): LianAiShouCeFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding.tabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "恋爱手册" }.select()
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<LianAiShouCeFragment>().single()
    }

    private fun cards(f: LianAiShouCeFragment) = (0 until 2).map { i ->
        val row = f.binding.rv.findViewHolderForAdapterPosition(i)!!.itemView
        // Each card reads as its tag and content joined by a space, so substringBefore below
        // recovers the tag.
        listOf(R.id.tv_tag, R.id.tv_content).joinToString(" ") { row.findViewById<TextView>(it)!!.text }
    }

    @Test
    fun showsTheDaysTwoQuotesAndTwelveFlowers() {
        val first = cards(handbook())
        assertEquals(listOf("晚安心语", "早安心语"), first.map { it.substringBefore(" ") })
        // A second launch must show the same two cards.
        assertEquals(first, cards(handbook()))
        val f = handbook()
        assertEquals(12, f.binding.rvHuayu.adapter!!.itemCount)
        // Position 3 is the fourth flower in the list.
        f.binding.rvHuayu.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val flower = Robolectric.buildActivity(HuaYuActivity::class.java, started()).setup().get()
        assertEquals("向日葵", flower.binding.tvNameZh.text.toString())
        flower.binding.tvSearch.performClick()
        assertEquals(HuaYuSearchActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun theFlowerEntryOpensTheFirstFlower() {
        handbook().binding.sclHuayu.performClick()
        val flower = Robolectric.buildActivity(HuaYuActivity::class.java, started()).setup().get()
        assertEquals("玫瑰", flower.binding.tvNameZh.text.toString())
    }
}
