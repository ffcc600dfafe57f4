package com.galvivex.module_love_tool.ui.activity

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

/** Lets the user pick a day, sets it on day and then runs done. */
internal fun Context.pickDate(day: Calendar, done: () -> Unit) = DatePickerDialog(
    this, { _, year, month, dayOfMonth -> day.set(year, month, dayOfMonth); done() },
    day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH]
).show()
