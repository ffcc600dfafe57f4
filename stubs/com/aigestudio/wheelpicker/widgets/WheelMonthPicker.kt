// Stand-in for AigeStudio's WheelMonthPicker (com.aigestudio.wheelpicker, not served from Maven
// Central): the months 1..12 as items, with the selected one.
package com.aigestudio.wheelpicker.widgets

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker

class WheelMonthPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WheelPicker(context, attrs) {
    init {
        data = (1..12).toList()
    }

    var selectedMonth: Int
        get() = current()
        set(value) = select(value)
}
