/*
 * Lists saved memorial days from a DAO flow that is collected for as long as lifecycleScope lives.
 * Every emission replaces the rows and redraws the headline from the first day in the list. Adding
 * a day takes two steps: an input dialog for the name, then a date picker whose callback saves the
 * day. The new row then arrives through the same flow. The day counts come from comparing the
 * local midnights of the saved day and today.
 */
package com.galvivex.module_love_tool.ui.activity

import androidx.lifecycle.lifecycleScope
import com.galvivex.module_love_tool.databinding.LoveToolFragmentMemorialDayBinding
import com.galvivex.module_love_tool.databinding.LoveToolItemMemorialDayBinding
import com.galvivex.module_love_tool.room.LoveToolDatabase
import com.galvivex.module_love_tool.room.MemorialDayBean
import com.kongzue.dialogx.dialogs.InputDialog
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.TimeUtils
import java.util.Calendar
import kotlinx.coroutines.launch

/** The saved memorial days with the days since each; the first one is the headline; ivAdd adds one. */
class MemorialDayActivity :
    BaseActivity<BaseViewModel, LoveToolFragmentMemorialDayBinding>(LoveToolFragmentMemorialDayBinding::inflate) {

    /**
     * Lazy, so the database is opened on first use, in initView.
     */
    private val dao by lazy { LoveToolDatabase.get().memorialDayDao() }

    private val adapter = AdapterUtils.createBindingAdapter<MemorialDayBean, LoveToolItemMemorialDayBinding> { holder, item ->
        holder.binding.tvName.text = item.name
        holder.binding.tvDate.text = TimeUtils.dateChineseString(item.dateLong)
        // Counted when the row is bound, so a row kept on screen past midnight shows yesterday's
        // count until it is bound again.
        holder.binding.tvDays.text = "${daysSince(item.dateLong)}天"
    }

    override fun initView() {
        setTopView(binding.titleBar)
        initInformationFlowAd(binding.ad)
        binding.rvMemorialDay.adapter = adapter
        lifecycleScope.launch {
            // An empty list leaves the headline texts as they were, because firstOrNull gives null
            // and nothing is set.
            dao.all().collect { days ->
                adapter.setNewData(days)
                days.firstOrNull()?.let {
                    binding.tvMemorialDay.text = it.name
                    binding.tvDay.text = "${daysSince(it.dateLong)}天"
                }
            }
        }
        binding.ivAdd.setOnClickListener { add() }
    }

    /** Asks for the name, then the date, and saves the day. */
    private fun add() {
        InputDialog.show("添加纪念日", "请输入纪念日名称", "下一步", "取消").setOkButtonClickListener { _, _, name ->
            if (name.isBlank()) {
                showToast("请输入纪念日名称")
                // In DialogX, returning true keeps the input dialog open so the user can type a
                // name.
                return@setOkButtonClickListener true
            }
            val day = Calendar.getInstance()
            // The day is saved only from the picker's callback, so cancelling the picker saves
            // nothing. Returning false lets the input dialog close.
            pickDate(day) { lifecycleScope.launch { dao.add(MemorialDayBean(name.trim(), day.timeInMillis)) } }
            false
        }
    }

    /**
     * Gives the local midnight of the day of time. daysSince rounds the gap between two midnights
     * because a daylight-saving change makes it 23 or 25 hours: for example, 23/24 = 0.958 rounds
     * to 1 day.
     */
    private fun startOfDay(time: Long) = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Whole days from the day of time to today. */
    private fun daysSince(time: Long) = Math.round((startOfDay(System.currentTimeMillis()) - startOfDay(time)) / 86_400_000.0)
}
