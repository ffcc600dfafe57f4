// Stand-in for AigeStudio's WheelYearPicker (com.aigestudio.wheelpicker, not served from Maven
// Central): the years 1900..2100 as items, with the selected one.
package com.aigestudio.wheelpicker.widgets

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker

class WheelYearPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WheelPicker(context, attrs) {
    init {
        data = (1900..2100).toList()
    }

    var selectedYear: Int
        get() = current()
        set(value) = select(value)
}
