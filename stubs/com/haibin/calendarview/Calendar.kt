// Stand-in for com.haibin.calendarview (not served from Maven Central): a day of the calendar,
// month counted from 1.
package com.haibin.calendarview

class Calendar(val year: Int, val month: Int, val day: Int)
