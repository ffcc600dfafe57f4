/*
 * Holds the configuration for a year, month and day picker dialog and applies it once the dialog's
 * views exist. It is invoked with eleven arguments: the root layout, title, content layout,
 * divider, the three wheel pickers, a list of pickers, the button row and the two buttons. It then
 * passes its stored text, date, sizes, colors, curtain color, radii and gradient, ahead of those
 * views, to DialogCommonUtils.bindChooseGenderDialogDate, which does all of the binding.
 */
package com.example.lib_dialog_common

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.aigestudio.wheelpicker.widgets.WheelDayPicker
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker
import com.aigestudio.wheelpicker.widgets.WheelYearPicker
import kotlin.jvm.functions.Function11

/**
 * selectedDate is kept as a String and pickerTextSize as an Int, unlike the Float sizes used for
 * the title and buttons. Both are passed on unchanged.
 */
class ChooseGenderDialogDateBinder(
    val titleText: String,
    val selectedDate: String,
    val width: Int,
    val height: Int,
    val marginStart: Int,
    val marginTop: Int,
    val marginEnd: Int,
    val marginBottom: Int,
    val paddingStart: Int,
    val paddingTop: Int,
    val paddingEnd: Int,
    val paddingBottom: Int,
    val titleColor: String,
    val titleSize: Float,
    val pickerColor: String,
    val pickerTextSize: Int,
    val selectedColor: String,
    val dividerColor: String,
    val cancelText: String,
    val confirmText: String,
    val backgroundColor: String,
    val curtainColor: String,
    val cornerRadius: Float,
    val buttonRadius: Float,
    val cancelColor: String,
    val cancelSize: Float,
    val confirmColor: String,
    val confirmSize: Float,
    val buttonColor: String,
    val gradientColors: List<*>,
    val gradientOrientation: GradientDrawable.Orientation,
) : Function11<LinearLayout, TextView, ConstraintLayout, View, WheelYearPicker, WheelMonthPicker, WheelDayPicker, List<*>, LinearLayout, TextView, TextView, Unit> {

    /**
     * pickers arrives as an untyped list next to the three individual pickers. It is forwarded as
     * received, with no check on its size or contents.
     */
    override fun invoke(
        rootLayout: LinearLayout,
        titleView: TextView,
        contentLayout: ConstraintLayout,
        dividerView: View,
        yearPicker: WheelYearPicker,
        monthPicker: WheelMonthPicker,
        dayPicker: WheelDayPicker,
        pickers: List<*>,
        buttonLayout: LinearLayout,
        cancelView: TextView,
        confirmView: TextView,
    ): Unit {
        return DialogCommonUtils.bindChooseGenderDialogDate(titleText, selectedDate, width, height, marginStart, marginTop, marginEnd, marginBottom, paddingStart, paddingTop, paddingEnd, paddingBottom, titleColor, titleSize, pickerColor, pickerTextSize, selectedColor, dividerColor, cancelText, confirmText, backgroundColor, curtainColor, cornerRadius, buttonRadius, cancelColor, cancelSize, confirmColor, confirmSize, buttonColor, gradientColors, gradientOrientation, rootLayout, titleView, contentLayout, dividerView, yearPicker, monthPicker, dayPicker, pickers, buttonLayout, cancelView, confirmView)
    }
}
