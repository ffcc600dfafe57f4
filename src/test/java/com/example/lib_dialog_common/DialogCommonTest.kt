package com.example.lib_dialog_common

import android.app.Activity
import android.graphics.Color.parseColor
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.aigestudio.wheelpicker.widgets.*
import com.example.lib_dialog_common.databinding.ItemDc0918MenuBinding
import com.example.lib_dialog_common.example.DialogCommonExample
import com.github.gzuliyujiang.wheelview.widget.WheelView
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "xhdpi")
class DialogCommonTest {
    private val a = Robolectric.buildActivity(Activity::class.java).setup().get()
    private fun View.tvs(): List<TextView> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).tvs() } else listOfNotNull(this as? TextView)
    private fun bg(v: View) = (v.background as GradientDrawable).color!!.defaultColor

    @After fun after() = org.koin.core.context.stopKoin()

    @Test fun exampleShowsMenuAndConfirm() {
        val menu = DialogCommonExample.showMenu(a)
        shadowOf(Looper.getMainLooper()).idle()
        val row = menu.window!!.decorView.tvs().first { it.text == "从相册选择" }
        assertEquals(parseColor("#1E88E5"), row.currentTextColor)
        assertEquals(36f, row.textSize)
        assertTrue(row.typeface.isBold)
        assertEquals(-1, row.layoutParams.width)
        assertEquals(96, row.layoutParams.height)
        var ok = false
        val dialog = DialogCommonExample.showConfirm(a) { ok = true }
        val (title, content, cancel, confirm) = dialog.findViewById<ViewGroup>(android.R.id.content).tvs()
        assertEquals("提示" to 36f, title.text to title.textSize)
        assertEquals(parseColor("#666666"), content.currentTextColor)
        assertEquals(30f, cancel.textSize)
        assertEquals(2, (confirm.background as GradientDrawable).colors!!.size)
        assertEquals(40, (title.parent as View).paddingTop)
        confirm.performClick()
        assertTrue(ok && !dialog.isShowing)
    }

    @Test fun showMenuAdapterBindsEveryRow() {
        val ad = ShowMenuDialogBindingAdapter(12f, 40).apply { setNewData(listOf("A" to "#00FF00")) }
        val h = ad.onCreateViewHolder(FrameLayout(a), 0).also { ad.onBindViewHolder(it, 0) }
        val tv = (h.binding as ItemDc0918MenuBinding).tv
        assertEquals(listOf("A", parseColor("#00FF00"), 24f, 80), listOf(tv.text, tv.currentTextColor, tv.textSize, tv.layoutParams.height))
    }

    @Test fun wheelBinderStylesWheelDialog() {
        val v = listOf(LinearLayout(a), TextView(a), ConstraintLayout(a), View(a), WheelView(a), LinearLayout(a), TextView(a), TextView(a))
        ChooseDaoDialogWheelBinder(listOf("A", "B"), "B", true, 100, -2, 1, 2, 3, 4, 5, 6, 7, 8, "#111111", 20f, "#222222", 14f, "T",
            "#333333", "#444444", "C", "OK", "#555555", 8f, 4f, "#666666", 10f, "#777777", 11f, "#888888", listOf(1, 2), TOP_BOTTOM)
            .invoke(v[0] as LinearLayout, v[1] as TextView, v[2] as ConstraintLayout, v[3], v[4] as WheelView, v[5] as LinearLayout, v[6] as TextView, v[7] as TextView)
        val w = v[4] as WheelView
        assertEquals(listOf("B", true, parseColor("#222222"), parseColor("#333333")), listOf(w.getCurrentItem<String>(), w.isCyclicEnabled, w.textColor, w.selectedTextColor))
        assertEquals(200 to -2, v[2].layoutParams.width to v[2].layoutParams.height)
        assertEquals(4, (v[0].layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        assertEquals(listOf(parseColor("#555555"), parseColor("#888888")), listOf(bg(v[0]), bg(v[6])))
        assertEquals(22f, (v[7] as TextView).textSize)
    }

    @Test fun dateBinderSelectsDateAndSkipsUnreadableOne() {
        val y = WheelYearPicker(a); val m = WheelMonthPicker(a); val d = WheelDayPicker(a); val extra = WheelDayPicker(a)
        fun bind(date: String) = ChooseGenderDialogDateBinder("T", date, 10, 10, 0, 0, 0, 0, 0, 0, 0, 0, "#111111", 9f, "#222222", 15, "#333333",
            "#444444", "C", "OK", "#555555", "#66000000", 2f, 2f, "#777777", 9f, "#888888", 9f, "#999999", listOf("#000000", "#FFFFFF"), TOP_BOTTOM)
            .invoke(LinearLayout(a), TextView(a), ConstraintLayout(a), View(a), y, m, d, listOf(extra), LinearLayout(a), TextView(a), TextView(a))
        bind("2024-02-29")
        bind("--")
        assertEquals(listOf(2024, 2, 29, 29), listOf(y.selectedYear, m.selectedMonth, d.selectedDay, d.data.size))
        assertEquals(listOf(30, parseColor("#66000000")), listOf(extra.itemTextSize, extra.curtainColor))
    }
}
