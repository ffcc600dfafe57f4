/*
 * Writes a new diary using the edit-diary dialog's layout as a full screen. That layout has no
 * bar, so a TitleBar is built in code and put above the form. The date label starts at today and
 * is updated by pickDate. Saving passes the label's text to toDiary and stores the result through
 * the diary DAO, then finishes after the write returns.
 */
package com.galvivex.module_love_tool.ui.activity

import androidx.lifecycle.lifecycleScope
import com.galvivex.module_love_tool.databinding.DialogEditDiaryBinding
import com.galvivex.module_love_tool.room.LoveToolDatabase
import com.galvivex.module_love_tool.ui.DiaryFragment
import com.galvivex.module_love_tool.ui.toDiary
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.TimeUtils
import com.lansadex.lib_base.widget.TitleBar
import java.util.Calendar
import kotlinx.coroutines.launch

/** Writes a new diary (the edit dialog's form): its day (today unless picked), content and plans. */
class CreateDiaryActivity : BaseActivity<BaseViewModel, DialogEditDiaryBinding>(DialogEditDiaryBinding::inflate) {

    private val day = Calendar.getInstance()

    override fun initView() {
        val titleBar = TitleBar(this).apply { titleView.text = DiaryFragment.CREATE_DIARY }
        // Index 0 puts the bar before the form's first child. setTopView then pushes it below the
        // transparent status bar.
        binding.root.addView(titleBar, 0)
        setTopView(titleBar)
        binding.tvDate.text = TimeUtils.dateChineseString(day.timeInMillis)
        binding.tvDate.setOnClickListener {
            pickDate(day) { binding.tvDate.text = TimeUtils.dateChineseString(day.timeInMillis) }
        }
        binding.tvSave.setOnClickListener {
            // The diary receives the day as the label's text in TimeUtils' "yyyy年MM月dd日" form, not
            // as the Calendar's millis.
            val diary = binding.toDiary(binding.tvDate.text.toString())
            lifecycleScope.launch {
                LoveToolDatabase.get().diaryDao().save(diary)
                finish()
            }
        }
    }
}
