/*
 * Shows the current month's bills as rows of days, each row holding a nested list of that day's
 * bills and its own balance, under a header with the month's income, expense and balance totals.
 * initView attaches the outer adapter and asks BillVM for the month's rows; it then makes a
 * separate request for all of the month's bills to fill the header. Each time an outer row binds,
 * it asks BillVM for that date's bills and fills a new child adapter with them. The two companion
 * lists turn a bill's imgIndex into an icon and a label, and the choice of list depends on whether
 * the bill is income. The add and edit buttons open AddBillActivity, and the edit button passes
 * the bill along as JSON.
 */
package com.galvivex.module_love_tool.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvivex.module_love_tool.R
import com.galvivex.module_love_tool.databinding.LoveBillFragmentMainBinding
import com.galvivex.module_love_tool.databinding.LoveToolItemBiilBinding
import com.galvivex.module_love_tool.databinding.LoveToolItemBillListBinding
import com.galvivex.module_love_tool.model.BillVM
import com.galvivex.module_love_tool.room.BillBean
import com.galvivex.module_love_tool.ui.activity.AddBillActivity
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.DateTimeUtils

class LoveBillFragment :
    BaseFragment<BillVM, LoveBillFragmentMainBinding>(LoveBillFragmentMainBinding::inflate, BillVM::class.java) {

    companion object {

        /**
         * imgIndex is used as a position in this list, so for expense bills it must be between 0
         * and 10. Reordering the entries changes the icon and title shown for bills that are
         * already stored.
         */
        val expendMoneyType = listOf(
            R.mipmap.love_bill_aa_icon_jiehunzhao to "结婚照",
            R.mipmap.love_bill_aa_icon_hunjie to "婚戒",
            R.mipmap.love_bill_aa_icon_hunyan to "婚宴",
            R.mipmap.love_bill_aa_icon_hunche to "婚车",
            R.mipmap.love_bill_aa_icon_fushi to "服饰",
            R.mipmap.love_bill_aa_icon_liwu to "礼物",
            R.mipmap.love_bill_aa_icon_lvxing to "旅行",
            R.mipmap.love_bill_aa_icon_meishi to "美食",
            R.mipmap.love_bill_aa_icon_yinliao to "饮料",
            R.mipmap.love_bill_aa_icon_gouwu to "购物",
            R.mipmap.love_bill_aa_icon_qita to "其他",
        )

        /**
         * This list holds the income categories, so for income bills imgIndex must be between 0
         * and 9. It has one entry fewer than the expense list, so the same index can be valid in
         * one list and not in the other.
         */
        val inComeMoneyType = listOf(
            R.mipmap.love_bill_aa_icon_gongzi to "工资",
            R.mipmap.love_bill_aa_icon_jiangjin to "奖金",
            R.mipmap.love_bill_aa_icon_lijing to "礼金",
            R.mipmap.love_bill_aa_icon_zhongjiang to "中奖",
            R.mipmap.love_bill_aa_icon_fuye to "副业",
            R.mipmap.love_bill_aa_icon_zujin to "租金",
            R.mipmap.love_bill_aa_icon_licai to "理财",
            R.mipmap.love_bill_aa_icon_touzi to "投资",
            R.mipmap.love_bill_aa_icon_gupiao to "股票",
            R.mipmap.love_bill_aa_icon_qita2 to "其他",
        )
    }

    // One row per day; each row holds its own list of that day's bills
    private val billListAdapter: BindingRvAdapter<BillBean, LoveToolItemBillListBinding> by lazy {
        object : BindingRvAdapter<BillBean, LoveToolItemBillListBinding>() {
            override fun onBind(holder: BaseBindingHolder, item: BillBean) {
                // The cast relies on the holder having been created by this adapter's
                // getItemBinding.
                val binding = holder.binding as LoveToolItemBillListBinding
                binding.tvDate.text = item.date +" "+ DateTimeUtils.toWeekDay(item.dateLong)

                // A new child adapter and a new date query are made every time a row binds, so the
                // nested list is rebuilt on each bind.
                val childAdapter = object : BindingRvAdapter<BillBean, LoveToolItemBiilBinding>() {
                    override fun onBind(holder: BaseBindingHolder, item: BillBean) {
                        val binding = holder.binding as LoveToolItemBiilBinding
                        if (item.isIncome()) {
                            binding.ivType.setImageResource(inComeMoneyType[item.imgIndex].first)
                            binding.tvTitle.text = inComeMoneyType[item.imgIndex].second
                            // Income is shown unsigned with two decimals, so 12.5 becomes "12.50".
                            // Expenses get a leading minus and show as "-12.50".
                            binding.tvZc.text = String.format("%.2f", item.money)
                        }else{
                            binding.ivType.setImageResource(expendMoneyType[item.imgIndex].first)
                            binding.tvTitle.text = expendMoneyType[item.imgIndex].second
                            binding.tvZc.text = "-"+String.format("%.2f", item.money)
                        }
                        // A non-null otherType replaces the category label picked above, while the
                        // category icon stays.
                        if (item.otherType!=null){
                            binding.tvTitle.text = item.otherType
                        }
                        if (item.content == null) {
                            binding.tvContent.hide()
                        } else {
                            // show is called explicitly because a reused holder may still have
                            // this view hidden from an earlier bill.
                            binding.tvContent.show()
                            binding.tvContent.text = item.content
                        }
                        binding.ivEdit.setOnClickListener {
                            // EditBillIntentBuilder puts this item into the launch Intent as JSON
                            // under edit_bill.
                            this@LoveBillFragment.goActivity(AddBillActivity::class.java, EditBillIntentBuilder(item))
                        }
                    }

                    override fun getItemBinding(parent: ViewGroup): LoveToolItemBiilBinding {
                        return LoveToolItemBiilBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    }
                }

                binding.rvDiary.adapter = childAdapter

                // This day balance counts only the bills returned for item.date, not the whole
                // month.
                model.getBillByDate(item.date) { list ->
                    childAdapter.setNewData(list)
                    var totalIncome = 0f
                    list.filter { it.isIncome() }.forEach { totalIncome += it.money }
                    var totalExpend = 0f
                    list.filter { !it.isIncome() }.forEach { totalExpend += it.money }
                    var settlementAmount = totalIncome - totalExpend
                    // A negative balance is shown as zero. For example, income 50 and expenses 80
                    // give -30, which is displayed as 0.00.
                    if (settlementAmount<0){
                        settlementAmount = 0f
                    }
                    binding.tvSurplus2.text = "结余金额：${String.format("%.2f", settlementAmount)}"
                }
            }

            override fun getItemBinding(parent: ViewGroup): LoveToolItemBillListBinding {
                return LoveToolItemBillListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
    }


    override fun initView() {
        setTopView(binding.ivTitle)

        binding.rv.adapter = billListAdapter

        billListAdapter.setEmptyView(R.layout.love_tool_empty_bill)

        // The same formatted month string is both displayed and passed as the key to both month
        // queries below.
        val currentMonth = DateTimeUtils.toDateTime(System.currentTimeMillis(), "yyyy年MM月")

        binding.tvCurrentMonth.text = currentMonth

        // This fills the day rows. The header totals come from the separate query at
        // getAllBillBeanByMonth.
        model.getBillByYearMonth(currentMonth) {
            billListAdapter.setNewData(it)
        }

        binding.ivAdd.setOnClickListener {
            goActivity(AddBillActivity::class.java)
        }

        // With an empty list the header gets fixed zero texts. Otherwise the bills are split by
        // isIncome and each side is summed.
        model.getAllBillBeanByMonth(currentMonth) { list ->
            if (list.isEmpty()) {
                binding.tvSurplus.text = "0.00"
                binding.tvIncomeExpend.text = "收入：0.00元  支出：0.00元"
            } else {
                var totalIncome = 0f
                list.filter { it.isIncome() }.forEach { totalIncome += it.money }
                var totalExpend = 0f
                list.filter { !it.isIncome() }.forEach { totalExpend += it.money }
                binding.tvIncomeExpend.text = "收入：${String.format("%.2f", totalIncome)}元  支出：${String.format("%.2f", totalExpend)}元"
                // As in the day rows, the balance is clamped at zero. For example, income 200 and
                // expenses 75.5 give 124.50, while income 0 and expenses 10 give 0.00.
                var settlementAmount = totalIncome - totalExpend
                if (settlementAmount<0){
                    settlementAmount = 0f
                }
                binding.tvSurplus.text = String.format("%.2f", settlementAmount)
            }
        }

        initInformationFlowAd(binding.ad)
    }

}
