package com.lansadex.lib_base.utils

object TimeUtils {

    /** The date as "yyyy年MM月dd日". */
    fun dateChineseString(time: Long): String = DateTimeUtils.toDateTime(time, "yyyy年MM月dd日")
}
