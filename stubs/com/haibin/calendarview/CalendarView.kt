// Stand-in for com.haibin.calendarview (not served from Maven Central): a month grid of day
// cells, only with what DiaryFragment calls. A tap selects the day; paging to another month
// selects its first day, as the library's default mode does.
package com.haibin.calendarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView
import java.util.Calendar as JavaCalendar

class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GridLayout(context, attrs) {

    fun interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    interface OnCalendarSelectListener {
        fun onCalendarSelect(calendar: Calendar, isClick: Boolean)
        fun onCalendarOutOfRange(calendar: Calendar)
    }

    private val shown = JavaCalendar.getInstance().apply { set(JavaCalendar.DAY_OF_MONTH, 1) }
    private var selected = JavaCalendar.getInstance()[JavaCalendar.DAY_OF_MONTH]
    private var monthListener: OnMonthChangeListener? = null
    private var selectListener: OnCalendarSelectListener? = null

    init {
        columnCount = 7
        showMonth()
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener) {
        monthListener = listener
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener) {
        selectListener = listener
    }

    fun scrollToPre() = page(-1)

    fun scrollToNext() = page(1)

    private fun page(months: Int) {
        shown.add(JavaCalendar.MONTH, months)
        monthListener?.onMonthChange(shown[JavaCalendar.YEAR], shown[JavaCalendar.MONTH] + 1)
        select(1, false)
    }

    private fun select(day: Int, isClick: Boolean) {
        selected = day
        showMonth()
        selectListener?.onCalendarSelect(Calendar(shown[JavaCalendar.YEAR], shown[JavaCalendar.MONTH] + 1, day), isClick)
    }

    /** Blank cells up to the first day's weekday (Sunday first), then one cell per day. */
    private fun showMonth() {
        removeAllViews()
        repeat(shown[JavaCalendar.DAY_OF_WEEK] - 1) { addCell("") }
        for (day in 1..shown.getActualMaximum(JavaCalendar.DAY_OF_MONTH)) {
            addCell(day.toString()).apply {
                if (day == selected) setBackgroundColor(Color.parseColor("#F8BBD0"))
                setOnClickListener { select(day, true) }
            }
        }
    }

    private fun addCell(text: String) = TextView(context).also {
        it.text = text
        it.gravity = Gravity.CENTER
        it.setPadding(0, 16, 0, 16)
        addView(it, LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f)).apply { width = 0 })
    }
}
