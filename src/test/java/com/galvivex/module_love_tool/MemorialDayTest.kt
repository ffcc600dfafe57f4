/*
 * Drives the memorial-day screen from the love-tools tab through adding a day. An empty name must
 * raise a toast. A name plus a date ten days back must then show as the headline day count and as
 * a row of the list.
 */
package com.galvivex.module_love_tool

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import com.galvivex.module_love_tool.ui.LoveToolMainFragment
import com.galvivex.module_love_tool.ui.activity.MemorialDayActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class MemorialDayTest : LoveToolTest() {

    @Test
    fun addedDayShowsWithItsDayCount() {
        val memorial = openTab<LoveToolMainFragment>("恋爱工具").binding.ivJnr.open<MemorialDayActivity>()
        memorial.binding.ivAdd.performClick()
        idle()
        memorial.click("下一步")
        assertEquals("请输入纪念日名称", toast())
        views(memorial.window.decorView).filterIsInstance<EditText>().single().setText("相识")
        memorial.click("下一步")
        // Ten days before today, with Calendar carrying the subtraction across month and year
        // boundaries. Its MONTH is zero-based, as updateDate expects, so the value passes through
        // unchanged.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -10) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor { memorial.binding.tvDay.text == "10天" }
        assertEquals("相识", memorial.binding.tvMemorialDay.text)
        waitFor { texts(memorial.binding.rvMemorialDay).let { "相识" in it && "10天" in it } }
    }
}
