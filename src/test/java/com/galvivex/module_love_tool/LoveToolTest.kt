package com.galvivex.module_love_tool

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.braviza.tlkp.MainActivity
import org.junit.After
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Starts the app at its launcher and walks its screens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
abstract class LoveToolTest {
    val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stopApp() = stopKoin()

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Idles the main looper, with short sleeps for background work, until check passes (5 s at most). */
    fun waitFor(check: () -> Boolean) {
        repeat(100) {
            idle()
            if (check()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }

    /** The launcher with the tab of this title selected; returns the tab's fragment. */
    inline fun <reified F : Fragment> openTab(title: String): F {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding.tabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        waitFor { main.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return main.supportFragmentManager.fragments.filterIsInstance<F>().first()
    }

    /** Clicks the view and creates the activity that the click started. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> View.open(): A {
        performClick()
        idle()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().get()
            .also { idle() }
    }

    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The texts shown under the view. */
    fun texts(root: View) = views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Clicks the shown view with this text, or its row. */
    fun click(root: View, text: String) {
        var view = views(root).last { it is TextView && it.isShown && it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    fun Activity.click(text: String) = click(window.decorView, text)

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
