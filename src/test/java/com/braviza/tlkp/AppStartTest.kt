/*
 * Runs two Robolectric checks on the whole app. One starts an activity against the loopback
 * pairing server and saves a picture of its drawn window. The other sends a route through
 * ModuleRoute and reads back the intent it started. After every test, tearDown stops Koin and the
 * pairing server, so the next test's fresh application can start them again.
 */
package com.braviza.tlkp

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.cwenlv.module_tianxing_model.RequestAPIUtil
import com.cwenlv.module_tianxing_model.stub.PairingServer
import com.lansadex.lib_base.constants.AppConfigInfo
import com.lansadex.lib_base.utils.MMKVUtils
import com.lansadex.lib_route.ModuleRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start: MyApplication from the manifest, then the launcher (or the activity named by
 * -Dstart.activity), whose screen is written to target/start.png. The pairing API's loopback
 * stand-in runs meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest {

    @After
    fun tearDown() {
        stopKoin()
        PairingServer.stop()
    }

    @Test
    fun startsTheAppAndShowsTheLauncher() {
        assertEquals("铁恋聊天", AppConfigInfo.APP_NAME)
        // The application already exists when the test body runs, so this reads what its start
        // left in MMKV.
        assertEquals("{}", MMKVUtils.get("WEB_PRIVACY_DATA", ""))
        RequestAPIUtil.baseUrl = PairingServer.start()
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        // A -Dstart.activity class name overrides the launcher intent, and the launcher assertion
        // at the end is skipped in that case.
        val intent = System.getProperty("start.activity")?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        // setup takes the activity through create, start, resume and visible, so its decor view
        // has been laid out before drawing.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        // The configured w360dp-h640dp at xhdpi is 720 by 1280 pixels; a zero width or height
        // would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        if (System.getProperty("start.activity") == null) assertEquals(MainActivity::class.java, type)
    }

    @Test
    fun moduleRouteStartsTheRouteWithItsExtras() {
        routeFromThisApp()
        ModuleRoute.start(
            ModuleRoute.HOME_PAGE,
            bool = listOf("b" to true),
            list = listOf("i" to 7, "i" to 8),
            string = listOf("s" to "text"),
            stringList = listOf("l" to listOf("x", "y")),
            serializable = listOf("z" to 1.5)
        )
        val app = shadowOf(ApplicationProvider.getApplicationContext<MyApplication>())
        var started: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Routing may finish off the main thread, so the loop idles and then sleeps 20 ms, up
            // to 100 times, about two seconds in all.
            started = app.nextStartedActivity ?: run { Thread.sleep(20); null }
            if (started != null) break
        }
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        val extras = started.extras!!
        assertEquals(true, extras.getBoolean("b"))
        // Both "i" extras go into the same bundle, and the later 8 replaces the 7.
        assertEquals(8, extras.getInt("i"))
        assertEquals("text", extras.getString("s"))
        assertEquals(arrayListOf("x", "y"), extras.getStringArrayList("l"))
        assertEquals(1.5, extras.getSerializable("z"))
    }
}
