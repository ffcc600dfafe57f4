/*
 * Shared Robolectric helpers: launch MainActivity on a named tab, find a fragment, wait for a
 * shown text, and build the activity that was last started. idle advances the main looper by 500
 * ms of virtual time, and waitText repeats it so delayed work can land.
 */
package com.lansadex.module_camera_kaman

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.braviza.tlkp.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

/** The app started at its launcher, on the tab with this title. */
fun mainAt(title: String) = Robolectric.buildActivity(MainActivity::class.java).setup().also { c ->
    val tabs = c.get().binding.tabLayout
    (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == title }.select()
    idle()
}

inline fun <reified F> Activity.fragment() =
    (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().single()

private fun View.texts(): List<TextView> =
    (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: listOfNotNull(this as? TextView)

/** The shown view with this text, waited for a few seconds. */
fun Activity.waitText(text: String): TextView {
    // Up to 40 rounds gives 20 s of looper time and about 2 s of real sleep, which lets work on
    // other threads finish between checks.
    repeat(40) {
        idle()
        window.decorView.texts().firstOrNull { it.text.toString() == text && it.isShown }?.let { return it }
        Thread.sleep(50)
    }
    error("no $text")
}

/** Builds the screen this activity started last. */
fun Activity.startedScreen(): Activity {
    val intent = shadowOf(this).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}
