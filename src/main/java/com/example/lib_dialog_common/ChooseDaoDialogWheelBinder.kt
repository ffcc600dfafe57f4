/*
 * Captures the settings of a wheel-based choice dialog, including its item list, preselected item
 * and cyclic flag, and applies them once it is invoked with the dialog's eight views. Invocation
 * does no work of its own. It forwards every stored value, then the root layout, title, content
 * layout, divider, wheel, button row and both button texts, to
 * DialogCommonUtils.bindChooseDaoDialogWheel.
 */
package com.example.lib_dialog_common

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import kotlin.jvm.functions.Function8

/**
 * Implementing Function8 lets an instance be passed wherever an eight-parameter view-binding
 * lambda returning Unit is expected.
 */
class ChooseDaoDialogWheelBinder(
    val items: List<*>,
    val selectedItem: String,
    val cyclic: Boolean,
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
    val itemColor: String,
    val itemSize: Float,
    val titleText: String,
    val selectedColor: String,
    val dividerColor: String,
    val cancelText: String,
    val confirmText: String,
    val backgroundColor: String,
    val cornerRadius: Float,
    val buttonRadius: Float,
    val cancelColor: String,
    val cancelSize: Float,
    val confirmColor: String,
    val confirmSize: Float,
    val buttonColor: String,
    val gradientColors: List<*>,
    val gradientOrientation: GradientDrawable.Orientation,
) : Function8<LinearLayout, TextView, ConstraintLayout, View, WheelView, LinearLayout, TextView, TextView, Unit> {

    override fun invoke(
        rootLayout: LinearLayout,
        titleView: TextView,
        contentLayout: ConstraintLayout,
        dividerView: View,
        wheelView: WheelView,
        buttonLayout: LinearLayout,
        cancelView: TextView,
        confirmView: TextView,
    ): Unit {
        // Many parameters share types such as Int, String and Float, so the compiler cannot catch
        // reordered arguments. Keep this list aligned with the utility's parameter order.
        return DialogCommonUtils.bindChooseDaoDialogWheel(items, selectedItem, cyclic, width, height, marginStart, marginTop, marginEnd, marginBottom, paddingStart, paddingTop, paddingEnd, paddingBottom, titleColor, titleSize, itemColor, itemSize, titleText, selectedColor, dividerColor, cancelText, confirmText, backgroundColor, cornerRadius, buttonRadius, cancelColor, cancelSize, confirmColor, confirmSize, buttonColor, gradientColors, gradientOrientation, rootLayout, titleView, contentLayout, dividerView, wheelView, buttonLayout, cancelView, confirmView)
    }
}
