/*
 * Fills the edit-diary dialog from the fragment's dayDiary. On save, toDiary turns the form into a
 * DiaryBean, which is written before the day is reloaded. The fragment must already hold a diary
 * when the dialog binds.
 */
package com.galvivex.module_love_tool.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.galvivex.module_love_tool.databinding.DialogEditDiaryBinding
import com.galvivex.module_love_tool.room.DiaryBean
import com.galvivex.module_love_tool.room.LoveToolDatabase
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import kotlinx.coroutines.launch

/** The dialog that edits the fragment's dayDiary, saves it and shows the day again. */
class EditDiaryOnBindView(private val fragment: DiaryFragment, layout: Int) : OnBindView<CustomDialog>(layout) {

    override fun onBind(dialog: CustomDialog, v: View) {
        val binding = DialogEditDiaryBinding.bind(v)
        // Without a diary the views are left unfilled and the save button does nothing.
        val diary = fragment.dayDiary ?: return
        binding.tvDate.text = diary.date
        binding.etContent.setText(diary.content)
        // zip stops at the shorter list, so with fewer than five plans the remaining inputs keep
        // their layout text.
        binding.planInputs().zip(diary.plans).forEach { (input, plan) -> input.setText(plan) }
        binding.tvSave.setOnClickListener {
            val edited = binding.toDiary(diary.date)
            fragment.lifecycleScope.launch {
                // The save completes before the dialog closes and the day reloads, so initDiaryUI
                // reads the new row.
                LoveToolDatabase.get().diaryDao().save(edited)
                dialog.dismiss()
                fragment.initDiaryUI(diary.date)
            }
        }
    }
}

private fun DialogEditDiaryBinding.planInputs() = listOf(etPlan1, etPlan2, etPlan3, etPlan4, etPlan5)

/** The diary of the date as the form holds it; empty plans are left out. */
internal fun DialogEditDiaryBinding.toDiary(date: String) = DiaryBean(
    date, etContent.text.toString(), planInputs().map { it.text.toString().trim() }.filter { it.isNotEmpty() }
)
