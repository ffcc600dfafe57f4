// Stand-in for AigeStudio's WheelDayPicker (com.aigestudio.wheelpicker, not served from Maven
// Central): the days of its year and month as items, with the selected one.
package com.aigestudio.wheelpicker.widgets

import android.content.Context
import android.util.AttributeSet
import com.aigestudio.wheelpicker.WheelPicker
import java.util.Calendar

class WheelDayPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WheelPicker(context, attrs) {
    private val calendar = Calendar.getInstance()

    init {
        days()
    }

    var year: Int
        get() = calendar.get(Calendar.YEAR)
        set(value) = days { calendar.set(Calendar.YEAR, value) }

    var month: Int
        get() = calendar.get(Calendar.MONTH) + 1
        set(value) = days { calendar.set(Calendar.MONTH, value - 1) }

    var selectedDay: Int
        get() = current()
        set(value) = select(value)

    /** Recounts the days after a change of year or month, keeping the selected day where it still exists. */
    private fun days(change: () -> Unit = {}) {
        val day = data.getOrNull(selectedItemPosition) ?: 1
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        change()
        data = (1..calendar.getActualMaximum(Calendar.DAY_OF_MONTH)).toList()
        selectedItemPosition = minOf(day, data.size) - 1
    }
}
