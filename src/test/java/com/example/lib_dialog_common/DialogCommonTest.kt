/*
 * Renders the common dialogs and their binders in a bare Activity at xhdpi, where one dp is two
 * pixels, and compares the resulting text sizes, colours, layout sizes and backgrounds with the
 * values passed in. tvs collects every TextView depth first in child order. bg reads a solid
 * GradientDrawable colour. row binds a one-item menu adapter and returns its text view.
 */
package com.example.lib_dialog_common

import android.app.Activity
import android.graphics.Color.parseColor as c
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.constraintlayout.widget.ConstraintLayout
import com.aigestudio.wheelpicker.widgets.*
import com.example.lib_dialog_common.DialogCommonParam.*
import com.example.lib_dialog_common.databinding.ItemDc0918MenuBinding
import com.example.lib_dialog_common.example.DialogCommonExample
import com.example.lib_dialog_common.utils.adapter.binding.BindingRvAdapter
import com.github.gzuliyujiang.wheelview.widget.WheelView
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.*
import org.robolectric.annotation.GraphicsMode.Mode.NATIVE

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
@GraphicsMode(NATIVE)
class DialogCommonTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own started activity.
     */
    private val a = Robolectric.buildActivity(Activity::class.java).setup().get()
    private fun View.tvs(): List<TextView> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).tvs() } else listOfNotNull(this as? TextView)
    /**
     * Only solid fills pass here: color is null for a gradient background, and the !! then throws.
     */
    private fun bg(v: View) = (v.background as GradientDrawable).color!!.defaultColor
    private fun row(ad: BindingRvAdapter<Pair<String, String>>): TextView {
        ad.setNewData(listOf("A" to "#00FF00"))
        return (ad.onCreateViewHolder(FrameLayout(a), 0).also { ad.onBindViewHolder(it, 0) }.binding as ItemDc0918MenuBinding).tv
    }

    @After fun after() = org.koin.core.context.stopKoin()

    @Test fun exampleShowsMenuAndConfirm() {
        val menu = DialogCommonExample.showMenu(a)
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        val r = menu.window!!.decorView.tvs().first { it.text == "从相册选择" }
        // Sizes are read in pixels, so at xhdpi they are double their dp values; -1 is
        // MATCH_PARENT and is not scaled.
        assertEquals(listOf(c("#1E88E5"), 36f, 800, -1, 96), listOf(r.currentTextColor, r.textSize, r.typeface.weight, r.layoutParams.width, r.layoutParams.height))
        var ok = false
        val dialog = DialogCommonExample.showConfirm(a) { ok = true }
        // The four texts are destructured in layout order, so reordering the dialog's views
        // changes which one counts as title, content, cancel and confirm.
        val (title, content, cancel, confirm) = dialog.findViewById<ViewGroup>(android.R.id.content)!!.tvs()
        assertEquals(listOf("提示", 36f, c("#666666"), 30f, 40), listOf(title.text, title.textSize, content.currentTextColor, cancel.textSize, (title.parent as View).paddingTop))
        assertEquals(2, (confirm.background as GradientDrawable).colors!!.size)
        confirm.performClick()
        // One click on confirm must both run the callback and dismiss the dialog.
        assertTrue(ok && !dialog.isShowing)
    }

    @Test fun menuAdaptersBindSizesInDpAndKeepLayoutConstants() {
        // Font(10f) becomes a 20f pixel size and height 30 becomes 60, while width -2
        // (WRAP_CONTENT) passes through unscaled.
        val t = row(DialogMenuBindingAdapter(Menu(Font(10f), Size(-2, 30))))
        assertEquals(listOf("A", c("#00FF00"), 20f, 400, -2, 60), listOf(t.text, t.currentTextColor, t.textSize, t.typeface.weight, t.layoutParams.width, t.layoutParams.height))
        // These constructor values double the same way: 12f gives 24f and 40 gives 80.
        val t2 = row(ShowMenuDialogBindingAdapter(12f, 40))
        assertEquals(listOf("A", c("#00FF00"), 24f, 80), listOf(t2.text, t2.currentTextColor, t2.textSize, t2.layoutParams.height))
    }

    @Test fun wheelBinderStylesWheelDialog() {
        val root = LinearLayout(a); val box = ConstraintLayout(a); val w = WheelView(a); val no = TextView(a); val ok = TextView(a)
        ChooseDaoDialogWheelBinder(listOf("A", "B"), "B", true, 100, -2, 1, 2, 3, 4, 5, 6, 7, 8, "#111111", 20f, "#222222", 14f, "T",
            "#333333", "#444444", "C", "OK", "#555555", 8f, 4f, "#666666", 10f, "#777777", 11f, "#888888", listOf(1, 2), TOP_BOTTOM)
            .invoke(root, TextView(a), box, View(a), w, LinearLayout(a), no, ok)
        // The selection "B" and cyclic true reach the wheel, and #222222 and #333333 become its
        // normal and selected text colours.
        assertEquals(listOf("B", true, c("#222222"), c("#333333")), listOf(w.getCurrentItem<String>(), w.isCyclicEnabled, w.textColor, w.selectedTextColor))
        // Width 100 becomes 200 px while -2 is kept, and the 11f size shows as 22f on the confirm
        // text.
        assertEquals(listOf(200, -2, 4, c("#555555"), c("#888888"), 22f), listOf(box.layoutParams.width, box.layoutParams.height,
            (root.layoutParams as ViewGroup.MarginLayoutParams).topMargin, bg(root), bg(no), ok.textSize))
    }

    @Test fun dateBinderSelectsDateAndSkipsUnreadableOne() {
        val y = WheelYearPicker(a); val m = WheelMonthPicker(a); val d = WheelDayPicker(a); val extra = WheelDayPicker(a)
        fun bind(date: String) = ChooseGenderDialogDateBinder("T", date, 10, 10, 0, 0, 0, 0, 0, 0, 0, 0, "#111111", 9f, "#222222", 15, "#333333",
            "#444444", "C", "OK", "#555555", "#66000000", 2f, 2f, "#777777", 9f, "#888888", 9f, "#999999", listOf("#000000", "#FFFFFF"), TOP_BOTTOM)
            .invoke(LinearLayout(a), TextView(a), ConstraintLayout(a), View(a), y, m, d, listOf(extra), LinearLayout(a), TextView(a), TextView(a))
        // The first string's year is a leap year, so its February day wheel holds 29 entries.
        bind("2024-02-29")
        // A date string with no numbers is skipped, so the pickers keep the values from the call
        // before.
        bind("--")
        // Extra pickers passed in the list are styled as well; their text size and curtain colour
        // are checked here.
        assertEquals(listOf(2024, 2, 29, 29, 30, c("#66000000")), listOf(y.selectedYear, m.selectedMonth, d.selectedDay, d.data.size, extra.itemTextSize, extra.curtainColor))
    }
}
