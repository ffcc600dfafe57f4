/*
 * Checks that each row of the image-tools tab opens its screen. Four rows are checked by the title
 * text their screen shows, and the filter row by ImageEditActivity opening with its filter button
 * selected.
 */
package com.lansadex.module_camera

import com.lansadex.module_camera_kaman.*
import com.lansadex.module_kaman.ui.edit.ImageEditActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhotoToolsTest {
    @After fun tearDown() = org.koin.core.context.stopKoin()

    @Test fun eachRowOpensItsScreen() {
        val a = mainAt("图片工具").get()
        val b = a.fragment<CameraFragment>().binding
        // mapOf keeps insertion order, so the rows are tapped in this order. Each startedScreen
        // takes the intent the last tap queued.
        mapOf(b.llKouTu to "图片裁剪", b.llPinTu to "拼图", b.llTieZhi to "图片旋转", b.llTakePhoto to "滤镜相机")
            .forEach { (row, title) ->
                row.performClick()
                a.startedScreen().waitText(title)
            }
        b.llLvJing.performClick()
        assertTrue((a.startedScreen() as ImageEditActivity).binding.btnLvJing.isSelected)
    }
}
