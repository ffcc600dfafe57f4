/*
 * Adds three bills to the current month through the bill form, checks the day groups, the surplus
 * per day and the month totals, then edits one bill. save fills the form, can pick a category by
 * its text and a day in the date dialog, then clicks save and waits for the form to finish.
 */
package com.galvivex.module_love_tool

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import com.galvivex.module_love_tool.ui.LoveBillFragment
import com.galvivex.module_love_tool.ui.activity.AddBillActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class BillTest : LoveToolTest() {

    private fun save(form: AddBillActivity, money: String, category: String? = null, note: String? = null, day: Int? = null) {
        category?.let { click(form.binding.rvType, it) }
        form.binding.etMoney.setText(money)
        note?.let { form.binding.etContent.setText(it) }
        day?.let {
            form.binding.tvDate.performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                // Year and month stay as shown, so the bill stays in the current month.
                datePicker.updateDate(datePicker.year, datePicker.month, it)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            idle()
        }
        form.binding.tvSave.performClick()
        waitFor { form.isFinishing }
    }

    @Test
    fun billsShowByDayWithSurplusesAndMonthTotals() {
        val bill = openTab<LoveBillFragment>("恋爱账单")
        waitFor { texts(bill.binding.rv) == listOf("本月还没有账单") }
        save(bill.binding.ivAdd.open(), "30", "美食", "晚餐")
        save(bill.binding.ivAdd.open<AddBillActivity>().apply { binding.rbIncome.isChecked = true }, "100")
        // Day 1, or day 2 when today is the 1st, puts this bill on a day other than today.
        save(bill.binding.ivAdd.open(), "20", day = if (Calendar.getInstance()[Calendar.DAY_OF_MONTH] == 1) 2 else 1)
        waitFor {
            texts(bill.binding.root).containsAll(listOf("美食", "晚餐", "-30.00", "工资", "100.00", "-20.00",
                "结余金额：70.00", "结余金额：0.00", "收入：100.00元  支出：50.00元", "50.00"))
        }

        val dinner = views(bill.binding.rv).first { it.id == R.id.iv_edit && "晚餐" in texts(it.parent as View) }
        val edit = dinner.open<AddBillActivity>()
        // The stored amount reads back as a Double's text, 30.0.
        assertEquals("30.0", edit.binding.etMoney.text.toString())
        save(edit, "45")
        waitFor {
            // Expenses become 45 + 20 = 65, and three edit icons show that the edit replaced the
            // bill rather than adding one.
            texts(bill.binding.root).containsAll(listOf("-45.00", "晚餐", "收入：100.00元  支出：65.00元")) &&
                views(bill.binding.rv).count { it.id == R.id.iv_edit } == 3
        }
    }
}
