/*
 * Opens the sticker panel of ImageEditActivity from the image-tools tab and checks its four tabs.
 * Their titles must match, and together their pages must list every sticker file under the tiezhi2
 * assets exactly once. Tapping a sticker must show the download error.
 */
package com.lansadex.module_kaman

import com.lansadex.module_camera.CameraFragment
import com.lansadex.module_camera_kaman.*
import com.lansadex.module_kaman.adapter.StickerAdapter2
import com.lansadex.module_kaman.ui.edit.ImageEditActivity
import com.lansadex.module_kaman.ui.edit.page.TieZhiChildPage
import com.lansadex.module_kaman.ui.edit.page.TieZhiFragment
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StickerTest {
    @After fun tearDown() = org.koin.core.context.stopKoin()

    @Test fun fourTabsListEveryStickerOnceAndTapShowsError() {
        val menu = mainAt("图片工具").get()
        menu.fragment<CameraFragment>().binding.llLvJing.performClick()
        val editor = menu.startedScreen() as ImageEditActivity
        editor.binding.btnTieZhi.performClick()
        idle()
        val tab = editor.fragment<TieZhiFragment>().binding.tab
        assertEquals(listOf("热门", "上新", "精选", "全部"), (0..3).map { (tab.getTabAt(it)!!.customView as TextView).text })
        val pages = (0..3).map { i ->
            tab.getTabAt(i)!!.select()
            idle()
            // Selecting the tab and idling come first, so the page for position i is attached by
            // now. single fails if no page, or two pages, carry that argument.
            editor.fragment<TieZhiFragment>().childFragmentManager.fragments
                .filterIsInstance<TieZhiChildPage>().single { it.arguments!!.getInt("position") == i }
        }
        val shown = pages.flatMap { (it.binding.root.adapter as StickerAdapter2).data }
        val all = editor.assets.list("tiezhi2")!!.flatMap { d -> editor.assets.list("tiezhi2/$d")!!.map { "tiezhi2/$d/$it" } }
        assertEquals(8, all.size)
        // Sorted lists are compared, not sets, so a sticker that appears on two pages, or on none,
        // fails the check.
        assertEquals(all.sorted(), shown.sorted())
        pages.last().binding.root.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        editor.waitText("图片下载错误!")
    }
}
