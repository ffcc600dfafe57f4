// Stand-in for AigeStudio's WheelPicker base view (com.aigestudio.wheelpicker, not served from
// Maven Central): holds its items, selection and style, without drawing a wheel.
package com.aigestudio.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class WheelPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var data: List<Int> = emptyList()
    var selectedItemPosition = 0
    var itemTextColor = 0
    var selectedItemTextColor = 0
    var itemTextSize = 0
    var curtainColor = 0
    var hasCurtain = false

    fun setCurtain(curtain: Boolean) {
        hasCurtain = curtain
    }

    /** Selects value among the items; a value that is not among them changes nothing. */
    protected fun select(value: Int) {
        val index = data.indexOf(value)
        if (index >= 0) selectedItemPosition = index
    }

    protected fun current() = data[selectedItemPosition]
}
