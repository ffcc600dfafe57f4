/*
 * Walks the diary screen from the tools tab: paging months, creating today's diary with two of
 * five plans, reading it back by tapping today in the calendar, and editing it in a dialog.
 */
package com.galvivex.module_love_tool

import android.view.View
import com.galvivex.module_love_tool.databinding.DialogEditDiaryBinding
import com.galvivex.module_love_tool.ui.DiaryFragment
import com.galvivex.module_love_tool.ui.LoveToolMainFragment
import com.galvivex.module_love_tool.ui.activity.CreateDiaryActivity
import com.galvivex.module_love_tool.ui.activity.DiaryActivity
import com.kongzue.dialogx.interfaces.BaseDialog
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class DiaryTest : LoveToolTest() {

    @Test
    fun createdDiaryShowsOnItsDayWithFivePlansAndEditChangesIt() {
        val activity = openTab<LoveToolMainFragment>("恋爱工具").binding.ivLarj.open<DiaryActivity>()
        val diary = activity.supportFragmentManager.fragments.filterIsInstance<DiaryFragment>().single()
        val today = Calendar.getInstance()
        diary.binding.ivNext.performClick()
        // Calendar.add rolls the year over after December, and the month is printed plus one
        // because Calendar months start at 0.
        today.add(Calendar.MONTH, 1)
        assertEquals(String.format("%d年%02d月", today[Calendar.YEAR], today[Calendar.MONTH] + 1), diary.binding.tvYearMonth.text)
        diary.binding.ivLast.performClick()
        // Paging back to the current month, before anything is saved, shows the create text.
        waitFor { diary.binding.tvCreate.text == DiaryFragment.CREATE_DIARY }

        val create = diary.binding.tvCreate.open<CreateDiaryActivity>()
        create.binding.etContent.setText("去看海")
        create.binding.etPlan1.setText("买票")
        create.binding.etPlan3.setText("订酒店")
        create.binding.tvSave.performClick()
        waitFor { create.isFinishing }

        click(diary.binding.calendarView, Calendar.getInstance()[Calendar.DAY_OF_MONTH].toString())
        waitFor { diary.binding.tvCreate.text == DiaryFragment.EDIT_DIARY }
        assertEquals("去看海", diary.binding.tvContent.text.toString())
        // Plans 1 and 3 are filled and 2, 4 and 5 are empty, yet the list shows the filled ones
        // first and pads to five with 暂无.
        assertEquals(listOf("买票", "订酒店", "暂无", "暂无", "暂无"), texts(diary.binding.rvPlan))

        diary.binding.tvCreate.performClick()
        idle()
        // The dialog is reached through the top activity's window: the last et_content found there
        // is taken, and its parent is bound as the dialog layout.
        val edit = DialogEditDiaryBinding.bind(views(BaseDialog.getTopActivity().window.decorView).last { it.id == R.id.et_content }.parent as View)
        // Plan 3's text sits in the dialog's second field, matching the packed order above.
        assertEquals("订酒店", edit.etPlan2.text.toString())
        edit.etContent.setText("去爬山")
        edit.tvSave.performClick()
        waitFor { diary.binding.tvContent.text.toString() == "去爬山" }
    }
}
