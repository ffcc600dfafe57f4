package com.lansadex.lib_base.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateTimeUtils {

    private val weekDays = listOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /** The day of the week of the time, as "星期一". */
    fun toWeekDay(time: Long): String =
        weekDays[Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.DAY_OF_WEEK) - 1]

    fun toDateTime(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(time)

    /** The time that the text names in the pattern; throws when the text doesn't fit it. */
    fun toTimestamp(text: String, pattern: String): Long = SimpleDateFormat(pattern, Locale.CHINA).parse(text)!!.time
}
