/*
 * Tests the camera tab: the tip that asks for the camera permission, the preview bound once it is
 * granted, and the capture, lens, flash and gallery buttons. PreviewView's bitmap is null until a
 * camera is bound, and its colour follows the lens and torch. A changed pixel therefore shows a
 * lens or torch change.
 */
package com.lansadex.module_camera_kaman

import android.Manifest.permission.CAMERA
import android.provider.MediaStore
import androidx.lifecycle.LifecycleRegistry
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraFragmentTest {
    @After fun tearDown() = org.koin.core.context.stopKoin()

    @Test fun tipAsksForPermissionAndGrantStartsCamera() {
        val c = mainAt("相机")
        val b = c.get().fragment<CameraFragment>().binding
        assertTrue(b.tip.isShown)
        b.tip.performClick()
        c.get().waitText("获取").performClick()
        idle()
        assertEquals(listOf(CAMERA), shadowOf(c.get()).lastRequestedPermission.requestedPermissions.toList())
        assertNull(b.preview.bitmap)
        shadowOf(c.get().application).grantPermissions(CAMERA)
        // After a pause and resume the grant must take effect: the tip is hidden and a camera is
        // bound to the preview.
        c.pause().resume()
        idle()
        assertFalse(b.tip.isShown)
        assertNotNull(b.preview.bitmap)
        val observers = (c.get().fragment<CameraFragment>().lifecycle as LifecycleRegistry).observerCount
        // A second pause and resume must leave the observer count unchanged, so resuming doesn't
        // keep adding lifecycle observers.
        c.pause().resume()
        assertEquals(observers, (c.get().fragment<CameraFragment>().lifecycle as LifecycleRegistry).observerCount)
    }

    @Test fun captureSwitchFlashAndGallery() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA)
        val a = mainAt("相机").get()
        val b = a.fragment<CameraFragment>().binding
        // The frame is one flat colour, so a single pixel is enough. Back is 0xFF3F51B5 and front
        // is 0xFFFF9800; the torch ORs in 0xFF808080, turning the front colour into 0xFFFF9880.
        fun frame() = b.preview.bitmap!!.getPixel(0, 0)
        val back = frame()
        b.btnPaiShe.performClick()
        a.waitText("已保存到系统相册")
        val saved = shadowOf(a.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals("image/jpeg", saved.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        b.btnQieHuan.performClick()
        val front = frame()
        assertNotEquals(back, front)
        b.btnShanGuang.performClick()
        assertNotEquals(front, frame())
        b.btnXiangCe.performClick()
        assertTrue(shadowOf(a).nextStartedActivity.hasCategory("android.intent.category.APP_GALLERY"))
        // With activity checking on, an intent that no installed activity handles fails to start.
        // The second tap must therefore show the no-gallery message.
        shadowOf(a.application).checkActivities(true)
        b.btnXiangCe.performClick()
        a.waitText("没有找到相册")
    }
}
