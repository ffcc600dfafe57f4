/*
 * Shows a diary page with a month calendar, a plan list and a button that either creates or edits
 * the selected day's diary. On start and on every calendar selection, the day is turned into a
 * Chinese date string and handed to initDiaryUI. initDiaryUI shows loading and runs loadDiaryUI on
 * the IO dispatcher, passing this fragment. The button's label, CREATE_DIARY or otherwise, decides
 * which action runs. The plan list, its adapter and dayDiary are internal so that code receiving
 * the fragment can read and change them.
 */
package com.galvivex.module_love_tool.ui

import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.galvivex.module_love_tool.R
import com.galvivex.module_love_tool.adapter.PlanHomeAdapter
import com.galvivex.module_love_tool.databinding.LoveToolFragmentDiaryBinding
import com.galvivex.module_love_tool.room.DiaryBean
import com.galvivex.module_love_tool.ui.activity.CreateDiaryActivity
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.TimeUtils
import com.haibin.calendarview.CalendarView
import com.kongzue.dialogx.dialogs.CustomDialog
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DiaryFragment :
    BaseFragment<BaseViewModel, LoveToolFragmentDiaryBinding>(LoveToolFragmentDiaryBinding::inflate) {

    /**
     * Starts as five NO_PLAN placeholders, one per row.
     */
    internal val planList by lazy {
        mutableListOf(NO_PLAN, NO_PLAN, NO_PLAN, NO_PLAN, NO_PLAN)
    }

    internal val planHomeAdapter by lazy { PlanHomeAdapter() }


    internal var dayDiary: DiaryBean? = null

    override fun initView() {

        initInformationFlowAd(binding.ad)

        setRootStatusBarPadding()

        initAdapter()

        val date = TimeUtils.dateChineseString(Calendar.getInstance().timeInMillis)
        // Keeps the text up to and including 月, so the header shows the year and month of today's
        // date.
        binding.tvYearMonth.text = "${date.substringBefore("月")}月"

        initDiaryUI(date)


        binding.ivLast.setOnClickListener { binding.calendarView.scrollToPre() }
        binding.ivNext.setOnClickListener { binding.calendarView.scrollToNext() }
        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.tvYearMonth.text = "${year}年${if (month < 10) "0$month" else month}月"
        }
        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // Clears the plan selection before the new day's data is loaded.
                planHomeAdapter.selectedItem = ""
                // Rebuilds the same pattern with the day padded too, so day 7 becomes "07".
                initDiaryUI(
                    "${calendar.year}年${if (calendar.month < 10) "0${calendar.month}" else calendar.month}月${if (calendar.day < 10) "0${calendar.day}" else calendar.day}日"
                )
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
            }
        })

        binding.tvCreate.setOnClickListener {
            // The label comparison picks the mode: CREATE_DIARY opens the create screen, and any
            // other text opens the edit dialog bound to this fragment.
            if (binding.tvCreate.text == CREATE_DIARY) {
                startActivity(
                    Intent(
                        requireActivity(),
                        CreateDiaryActivity::class.java
                    )
                )
            } else {
                CustomDialog.build(EditDiaryOnBindView(this, R.layout.dialog_edit_diary))
                    .setMaskColor(Color.parseColor("#88000000"))
                    .show()
            }
        }

    }


    private fun initAdapter() {
        binding.rvPlan.adapter = planHomeAdapter
        planHomeAdapter.setOnClickListener {
            // Placeholder rows cannot be selected.
            if (it == NO_PLAN) return@setOnClickListener
            planHomeAdapter.selectedItem = it
        }
    }

    internal fun initDiaryUI(date: String) {
        showLoading()
        // Loading starts on the calling thread before the IO work begins. This method does not
        // stop it.
        lifecycleScope.launch(Dispatchers.IO) {
            loadDiaryUI(date,this@DiaryFragment)
        }
    }


    companion object {
        const val CREATE_DIARY = "创建日记"
        const val EDIT_DIARY = "编辑日记"
        /**
         * Placeholder for a plan slot that has no content.
         */
        const val NO_PLAN = "暂无"
    }

}
