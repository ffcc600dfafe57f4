/*
 * Wraps a fixed set of dialog styling values as a six-argument Kotlin function, so a caller that
 * only holds the view references can style the button dialog later. The constructor stores
 * margins, paddings, texts, colors, sizes, radii and a gradient. invoke then hands all of them,
 * followed by the six views, to DialogCommonUtils.bindChooseDaoDialogButtons.
 */
package com.example.lib_dialog_common

import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.jvm.functions.Function6

class ChooseDaoDialogButtonBinder(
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
    val titleText: String,
    val contentColor: String,
    val contentSize: Float,
    val contentText: String,
    val cancelText: String,
    val confirmText: String,
    val dividerColor: String,
    val backgroundColor: String,
    val cornerRadius: Float,
    val buttonRadius: Float,
    val cancelColor: String,
    val cancelSize: Float,
    val confirmColor: String,
    val gradientColors: List<*>,
    val gradientOrientation: GradientDrawable.Orientation,
) : Function6<LinearLayout, TextView, TextView, LinearLayout, TextView, TextView, Unit> {

    override fun invoke(
        rootLayout: LinearLayout,
        titleView: TextView,
        contentView: TextView,
        buttonLayout: LinearLayout,
        cancelView: TextView,
        confirmView: TextView,
    ): Unit {
        // The stored values come first and the views last, each in the order they are declared.
        // Several neighbouring arguments share a type, so a swapped pair would still compile; keep
        // this list matched to the utility's parameter order.
        return DialogCommonUtils.bindChooseDaoDialogButtons(marginStart, marginTop, marginEnd, marginBottom, paddingStart, paddingTop, paddingEnd, paddingBottom, titleColor, titleSize, titleText, contentColor, contentSize, contentText, cancelText, confirmText, dividerColor, backgroundColor, cornerRadius, buttonRadius, cancelColor, cancelSize, confirmColor, gradientColors, gradientOrientation, rootLayout, titleView, contentView, buttonLayout, cancelView, confirmView)
    }
}
