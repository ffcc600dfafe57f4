/*
 * Adds a new bill or edits an existing one. The edited bill comes from the "edit_bill" extra as
 * JSON. Its values are copied into the form once, before any listeners are attached. The day
 * Calendar is shared by the date label, the date picker and the saved bill. typeAdapter holds the
 * category list for the checked kind, and its selection drives whether the 其他 label field is
 * shown. save checks the amount, builds a BillBean from the form, writes it through the bill DAO
 * in lifecycleScope, and finishes the screen after the write returns.
 */
package com.galvivex.module_love_tool.ui.activity

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.galvivex.module_love_tool.R
import com.galvivex.module_love_tool.databinding.LoveToolActivityAddBillBinding
import com.galvivex.module_love_tool.databinding.LoveToolItemBillTypeBinding
import com.galvivex.module_love_tool.room.BillBean
import com.galvivex.module_love_tool.room.LoveToolDatabase
import com.galvivex.module_love_tool.ui.LoveBillFragment
import com.lansadex.lib_base.adapter.BaseRvSelectAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.TimeUtils
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Adds a bill, or with the "edit_bill" extra (the bill as JSON) edits that one: income or expense,
 * a category, amount, note, a label of its own for 其他, and the day.
 */
class AddBillActivity : BaseActivity<BaseViewModel, LoveToolActivityAddBillBinding>(LoveToolActivityAddBillBinding::inflate) {

    /**
     * pickDate changes this Calendar in place, so the label and save always read the last day the
     * user picked; it starts at now for a new bill.
     */
    private val day = Calendar.getInstance()

    /**
     * Lazy, so the intent is read when initView first touches it. Null means there was no extra,
     * so a new bill is being written.
     */
    private val edited by lazy { intent.getStringExtra("edit_bill")?.let { GsonUtils.fromJson(it, BillBean::class.java) } }

    /** The categories of the chosen kind; the selected position is the bill's imgIndex. */
    private val typeAdapter = object : BaseRvSelectAdapter<Pair<Int, String>>() {
        override fun getLayoutId() = R.layout.love_tool_item_bill_type

        override fun onBind(itemView: View, item: Pair<Int, String>, position: Int) {
            val binding = LoveToolItemBillTypeBinding.bind(itemView)
            binding.ivIcon.setImageResource(item.first)
            binding.tvName.text = item.second
            // isSelected compares items by equality, so the highlighted row follows the selected
            // category rather than a stored view.
            itemView.setBackgroundColor(if (isSelected(item)) Color.parseColor("#F8BBD0") else Color.TRANSPARENT)
        }
    }

    override fun initView() {
        setTopView(binding.titleBar)
        binding.rvType.adapter = typeAdapter
        // The adapter selects the tapped row before it calls this listener, so showOther already
        // sees the new category.
        typeAdapter.setOnClickListener { showOther() }
        // This runs before the rgType listener is set, so checking rbIncome here does not call
        // showTypes(0) and overwrite the edited bill's imgIndex.
        edited?.let {
            binding.rbIncome.isChecked = it.isIncome()
            binding.etMoney.setText(it.money.toString())
            binding.etOther.setText(it.otherType)
            binding.etContent.setText(it.content)
            day.timeInMillis = it.dateLong
        }
        // imgIndex is a position in the list of the checked kind; setSelectItem throws if it is
        // past that list's end.
        showTypes(edited?.imgIndex ?: 0)
        // Positions mean different categories in the income and expense lists, so switching kind
        // always falls back to the first category.
        binding.rgType.setOnCheckedChangeListener { _, _ -> showTypes(0) }
        binding.tvDate.text = TimeUtils.dateChineseString(day.timeInMillis)
        binding.tvDate.setOnClickListener {
            pickDate(day) { binding.tvDate.text = TimeUtils.dateChineseString(day.timeInMillis) }
        }
        binding.tvSave.setOnClickListener { save() }
    }

    private fun showTypes(selected: Int) {
        typeAdapter.setNewData(if (binding.rbIncome.isChecked) LoveBillFragment.inComeMoneyType else LoveBillFragment.expendMoneyType)
        typeAdapter.setSelectItem(selected)
        showOther()
    }

    /**
     * selectedItem is (position, (icon, name)); the inner second is the category name.
     */
    private fun isOther() = typeAdapter.selectedItem?.second?.second == "其他"

    private fun showOther() {
        binding.etOther.visibility = if (isOther()) View.VISIBLE else View.GONE
    }

    private fun save() {
        // Blank or non-numeric text gives null. For example, "-3" parses but is then rejected by
        // the check below.
        val money = binding.etMoney.text.toString().toFloatOrNull()
        if (money == null || money <= 0f) {
            showToast("请输入金额")
            return
        }
        // The own label is kept only while 其他 is selected and non-blank, so text typed before
        // switching to another category is dropped. A blank note becomes null. An edited bill
        // keeps its id; a new one gets 0.
        val bill = BillBean(
            TimeUtils.dateChineseString(day.timeInMillis), day.timeInMillis, typeAdapter.selectedItem?.first ?: 0, money,
            binding.etOther.text.toString().trim().takeIf { isOther() && it.isNotEmpty() },
            binding.etContent.text.toString().trim().ifEmpty { null },
            if (binding.rbIncome.isChecked) BillBean.INCOME else BillBean.EXPEND,
            edited?.id ?: 0
        )
        // finish is called only after save returns, so the list screen reopens on data that
        // already holds the bill.
        lifecycleScope.launch {
            LoveToolDatabase.get().billDao().save(bill)
            finish()
        }
    }
}
