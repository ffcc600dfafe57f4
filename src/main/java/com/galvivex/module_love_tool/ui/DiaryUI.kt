package com.galvivex.module_love_tool.ui

import com.galvivex.module_love_tool.room.LoveToolDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the diary of the day ("yyyy年MM月dd日") and shows it: its content, its plans padded with
 * NO_PLAN to five, and the create or edit label. Runs off the main thread; views are set on it.
 */
internal suspend fun loadDiaryUI(date: String, fragment: DiaryFragment) = with(fragment) {
    val diary = LoveToolDatabase.get().diaryDao().byDate(date)
    withContext(Dispatchers.Main) {
        dayDiary = diary
        binding.tvContent.text = diary?.content.orEmpty()
        planList.clear()
        planList.addAll(diary?.plans.orEmpty())
        repeat(5 - planList.size) { planList.add(DiaryFragment.NO_PLAN) }
        planHomeAdapter.setNewData(planList)
        binding.tvCreate.text = if (diary == null) DiaryFragment.CREATE_DIARY else DiaryFragment.EDIT_DIARY
        stopLoading()
    }
}
