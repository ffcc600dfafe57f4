/*
 * Clicks the five tool images on the tools tab in order, checks that each opens its own screen,
 * and checks the first screen's title.
 */
package com.galvivex.module_love_tool

import android.app.Activity
import com.galvivex.module_love_tool.tianxing.StarPairingActivity
import com.galvivex.module_love_tool.tianxing.ZodiacPairingActivity
import com.galvivex.module_love_tool.ui.LoveToolMainFragment
import com.galvivex.module_love_tool.ui.activity.DiaryActivity
import com.galvivex.module_love_tool.ui.activity.MemorialDayActivity
import com.galvivex.module_love_tool.ui.activity.WishListActivity
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeTest : LoveToolTest() {

    @Test
    fun imagesOpenTheirScreens() {
        val home = openTab<LoveToolMainFragment>("恋爱工具").binding
        // open clicks and then builds the activity that was started, so this list's order must
        // match the class list below.
        val opened = listOf(home.ivYwqd, home.ivLarj, home.ivJnr, home.ivXzpd, home.ivSxpd).map { it.open<Activity>() }
        assertEquals(
            listOf(WishListActivity::class, DiaryActivity::class, MemorialDayActivity::class, StarPairingActivity::class, ZodiacPairingActivity::class),
            opened.map { it::class }
        )
        assertEquals("愿望清单", (opened[0] as WishListActivity).binding.titleBar.titleView.text)
    }
}
