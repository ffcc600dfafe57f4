/*
 * Applies the dialog settings to views the caller has already built. Each public bind method
 * styles one kind of dialog and uses the private helpers for the parts the kinds share. frame
 * gives the root its margins, padding and rounded background, text sets a label, size sizes the
 * content area, and buttons and gradient style the cancel and confirm pair. Every colour string
 * goes through Color.parseColor, so a malformed one throws IllegalArgumentException, and any views
 * styled before it keep their new style.
 */
package com.example.lib_dialog_common

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aigestudio.wheelpicker.WheelPicker
import com.aigestudio.wheelpicker.widgets.WheelDayPicker
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker
import com.aigestudio.wheelpicker.widgets.WheelYearPicker
import com.github.gzuliyujiang.wheelview.widget.WheelView

/**
 * Styles the library's dialogs from their settings. Lengths are dp, text sizes sp and colours
 * strings such as "#RRGGBB"; a width or height below zero is a layout constant such as MATCH_PARENT.
 */
object DialogCommonUtils {

    /**
     * Rounds to the nearest pixel. At density 2.75, 1 dp gives 2.75 + 0.5 = 3.25, which truncates
     * to 3 px. 16 dp gives 44 + 0.5 = 44.5, which truncates to 44 px.
     */
    fun getDp(dp: Int): Int = (getDp(dp.toFloat()) + 0.5f).toInt()

    /**
     * Uses the system display density, so no View or Context is needed.
     */
    private fun getDp(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** The title, content and two-button dialog. dividerColor draws the line between the buttons. */
    fun bindChooseDaoDialogButtons(
        marginStart: Int, marginTop: Int, marginEnd: Int, marginBottom: Int,
        paddingStart: Int, paddingTop: Int, paddingEnd: Int, paddingBottom: Int,
        titleColor: String, titleSize: Float, titleText: String,
        contentColor: String, contentSize: Float, contentText: String,
        cancelText: String, confirmText: String, dividerColor: String, backgroundColor: String,
        cornerRadius: Float, buttonRadius: Float, cancelColor: String, cancelSize: Float, confirmColor: String,
        gradientColors: List<*>, gradientOrientation: GradientDrawable.Orientation,
        rootLayout: LinearLayout, titleView: TextView, contentView: TextView,
        buttonLayout: LinearLayout, cancelView: TextView, confirmView: TextView,
    ) {
        frame(rootLayout, marginStart, marginTop, marginEnd, marginBottom, paddingStart, paddingTop, paddingEnd, paddingBottom, backgroundColor, cornerRadius)
        text(titleView, titleText, titleColor, titleSize)
        text(contentView, contentText, contentColor, contentSize)
        // The divider is a filled 1 dp by 1 dp rectangle. The button row draws it between its
        // children at that intrinsic size, so it shows as a 1 dp line between cancel and confirm.
        buttonLayout.dividerDrawable = GradientDrawable().apply {
            setColor(Color.parseColor(dividerColor))
            setSize(getDp(1), getDp(1))
        }
        // SHOW_DIVIDER_MIDDLE draws the divider only between children, never before the first
        // child or after the last.
        buttonLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        text(cancelView, cancelText, cancelColor, cancelSize)
        // Unlike cancel, confirm gets no text size here, so it keeps the size from its layout.
        confirmView.text = confirmText
        confirmView.setTextColor(Color.parseColor(confirmColor))
        // gradientColors may mix colour strings and colour ints, and the corners use buttonRadius.
        // In this dialog the cancel button's background is left as it was.
        confirmView.background = gradient(gradientColors, gradientOrientation, buttonRadius)
    }

    /** The one-wheel dialog; width and height size the content around the wheel. */
    fun bindChooseDaoDialogWheel(
        items: List<*>, selectedItem: String, cyclic: Boolean, width: Int, height: Int,
        marginStart: Int, marginTop: Int, marginEnd: Int, marginBottom: Int,
        paddingStart: Int, paddingTop: Int, paddingEnd: Int, paddingBottom: Int,
        titleColor: String, titleSize: Float, itemColor: String, itemSize: Float, titleText: String,
        selectedColor: String, dividerColor: String, cancelText: String, confirmText: String,
        backgroundColor: String, cornerRadius: Float, buttonRadius: Float,
        cancelColor: String, cancelSize: Float, confirmColor: String, confirmSize: Float, buttonColor: String,
        gradientColors: List<*>, gradientOrientation: GradientDrawable.Orientation,
        rootLayout: LinearLayout, titleView: TextView, contentLayout: ConstraintLayout, dividerView: View,
        wheelView: WheelView, buttonLayout: LinearLayout, cancelView: TextView, confirmView: TextView,
    ) {
        frame(rootLayout, marginStart, marginTop, marginEnd, marginBottom, paddingStart, paddingTop, paddingEnd, paddingBottom, backgroundColor, cornerRadius)
        text(titleView, titleText, titleColor, titleSize)
        // width and height are dp, or a negative layout constant that is passed through unchanged
        // (see size).
        size(contentLayout, width, height)
        dividerView.setBackgroundColor(Color.parseColor(dividerColor))
        wheelView.setData(items)
        wheelView.setDefaultValue(selectedItem)
        wheelView.isCyclicEnabled = cyclic
        wheelView.textColor = Color.parseColor(itemColor)
        wheelView.selectedTextColor = Color.parseColor(selectedColor)
        // itemSize is in sp, and multiplying by scaledDensity turns it into pixels. For example,
        // 16 sp at a scaledDensity of 3 gives 48.
        wheelView.textSize = itemSize * Resources.getSystem().displayMetrics.scaledDensity
        buttons(cancelView, cancelText, cancelColor, cancelSize, buttonColor, confirmView, confirmText, confirmColor, confirmSize, buttonRadius, gradientColors, gradientOrientation)
    }

    /**
     * The year, month and day dialog. selectedDate reads as year, month and day in that order
     * ("2024-02-29"); one that does not leaves the pickers where they are. The pickers list and
     * the three typed pickers all take the picker style.
     */
    fun bindChooseGenderDialogDate(
        titleText: String, selectedDate: String, width: Int, height: Int,
        marginStart: Int, marginTop: Int, marginEnd: Int, marginBottom: Int,
        paddingStart: Int, paddingTop: Int, paddingEnd: Int, paddingBottom: Int,
        titleColor: String, titleSize: Float, pickerColor: String, pickerTextSize: Int,
        selectedColor: String, dividerColor: String, cancelText: String, confirmText: String,
        backgroundColor: String, curtainColor: String, cornerRadius: Float, buttonRadius: Float,
        cancelColor: String, cancelSize: Float, confirmColor: String, confirmSize: Float, buttonColor: String,
        gradientColors: List<*>, gradientOrientation: GradientDrawable.Orientation,
        rootLayout: LinearLayout, titleView: TextView, contentLayout: ConstraintLayout, dividerView: View,
        yearPicker: WheelYearPicker, monthPicker: WheelMonthPicker, dayPicker: WheelDayPicker, pickers: List<*>,
        buttonLayout: LinearLayout, cancelView: TextView, confirmView: TextView,
    ) {
        frame(rootLayout, marginStart, marginTop, marginEnd, marginBottom, paddingStart, paddingTop, paddingEnd, paddingBottom, backgroundColor, cornerRadius)
        text(titleView, titleText, titleColor, titleSize)
        size(contentLayout, width, height)
        dividerView.setBackgroundColor(Color.parseColor(dividerColor))
        (listOf(yearPicker, monthPicker, dayPicker) + pickers.filterIsInstance<WheelPicker>()).distinct().forEach {
            it.itemTextColor = Color.parseColor(pickerColor)
            it.selectedItemTextColor = Color.parseColor(selectedColor)
            // pickerTextSize is treated as dp here, not sp, and becomes rounded pixels.
            it.itemTextSize = getDp(pickerTextSize)
            it.curtainColor = Color.parseColor(curtainColor)
            it.setCurtain(true)
        }
        // Splits on runs of non-digits. "2024-02-29", "2024/2/29" and "2024年2月29日" all give [2024,
        // 2, 29]. Empty pieces, such as the one after the trailing 日, fail toIntOrNull and are
        // dropped.
        val date = selectedDate.split(Regex("\\D+")).mapNotNull { it.toIntOrNull() }
        // With fewer than three numbers, every picker stays where it was. Numbers after the third
        // are ignored.
        if (date.size >= 3) {
            yearPicker.selectedYear = date[0]
            monthPicker.selectedMonth = date[1]
            // The day picker gets the same year and month before selectedDay is set last, so the
            // day is picked against that year and month.
            dayPicker.year = date[0]
            dayPicker.month = date[1]
            dayPicker.selectedDay = date[2]
        }
        buttons(cancelView, cancelText, cancelColor, cancelSize, buttonColor, confirmView, confirmText, confirmColor, confirmSize, buttonRadius, gradientColors, gradientOrientation)
    }

    private fun frame(view: View, ms: Int, mt: Int, me: Int, mb: Int, ps: Int, pt: Int, pe: Int, pb: Int, color: String, radius: Float) {
        // Keeps existing MarginLayoutParams. Otherwise it wraps the view's current params, keeping
        // their width and height. A view with no params yet gets MATCH_PARENT by WRAP_CONTENT.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        params.marginStart = getDp(ms)
        params.topMargin = getDp(mt)
        params.marginEnd = getDp(me)
        params.bottomMargin = getDp(mb)
        // Assigning layoutParams again requests a new layout, so the new margins take effect.
        view.layoutParams = params
        view.setPaddingRelative(getDp(ps), getDp(pt), getDp(pe), getDp(pb))
        view.background = GradientDrawable().apply {
            setColor(Color.parseColor(color))
            cornerRadius = getDp(radius)
        }
    }

    private fun size(view: View, width: Int, height: Int) {
        view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)).apply {
            // A negative value is a layout constant such as MATCH_PARENT (-1) or WRAP_CONTENT (-2)
            // and is kept as is. Zero and up are dp, so 300 at density 2 becomes 600 px.
            this.width = if (width >= 0) getDp(width) else width
            this.height = if (height >= 0) getDp(height) else height
        }
    }

    private fun text(view: TextView, text: String, color: String, size: Float) {
        view.text = text
        view.setTextColor(Color.parseColor(color))
        // The textSize setter takes sp, so size is used without conversion.
        view.textSize = size
    }

    /** Cancel on a plain rounded buttonColor, confirm on the rounded gradient. */
    private fun buttons(
        cancel: TextView, cancelText: String, cancelColor: String, cancelSize: Float, buttonColor: String,
        confirm: TextView, confirmText: String, confirmColor: String, confirmSize: Float,
        radius: Float, colors: List<*>, orientation: GradientDrawable.Orientation,
    ) {
        // Unlike the inline styling in bindChooseDaoDialogButtons, here confirm gets its text size
        // and cancel gets a rounded buttonColor background.
        text(cancel, cancelText, cancelColor, cancelSize)
        cancel.background = GradientDrawable().apply {
            setColor(Color.parseColor(buttonColor))
            cornerRadius = getDp(radius)
        }
        text(confirm, confirmText, confirmColor, confirmSize)
        confirm.background = gradient(colors, orientation, radius)
    }

    /** Colours given as strings or as colour ints. */
    private fun gradient(colors: List<*>, orientation: GradientDrawable.Orientation, radius: Float) =
        GradientDrawable(orientation, colors.map { if (it is String) Color.parseColor(it) else (it as Number).toInt() }.toIntArray())
            .apply { cornerRadius = getDp(radius) }
}
