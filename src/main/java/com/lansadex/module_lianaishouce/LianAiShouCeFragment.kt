/*
 * Builds a screen of two daily quote cards and a row of flower entries. Quotes load from the model
 * by category, and each callback adds one card picked with a date-seeded Random, so the pick stays
 * fixed through the day. Flower taps open HuaYuActivity at that entry.
 */
package com.lansadex.module_lianaishouce

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.padZero
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_lianaishouce.databinding.FragmentLianaixilie3LianaishouceBinding
import com.lansadex.module_lianaishouce.databinding.ItemLianaixilie3MeiriyijuBinding
import com.example.module.database.dao.PengYouQuanViewModel
import com.example.module.database.entity.PengYouQuanEntity
import com.example.module.huayu.databinding.ItemHuaYuBinding
import com.example.module.huayu.ui.HuaYuActivity
import com.example.module.huayu.ui.flowerList
import java.time.LocalDate
import kotlin.random.Random

class LianAiShouCeFragment :
    BaseFragment<PengYouQuanViewModel, FragmentLianaixilie3LianaishouceBinding>(FragmentLianaixilie3LianaishouceBinding::inflate, PengYouQuanViewModel::class.java) {
    private val covers = listOf(
        R.mipmap.img_01_lianaixiangce,
        R.mipmap.img_02_lianaixiangce,
        R.mipmap.img_03_lianaixiangce,
        R.mipmap.img_04_lianaixiangce,
        R.mipmap.img_05_lianaixiangce,
        R.mipmap.img_06_lianaixiangce,
        R.mipmap.img_07_lianaixiangce,
        R.mipmap.img_08_lianaixiangce,
        R.mipmap.img_09_lianaixiangce
    )


    override fun initView() {
        initInformationFlowAd(binding.ad)
        setTopView(binding.tvTitle)
        val localDate = LocalDate.now()
        // Built with dot separators and padded month and day, so it parses back with the
        // yyyy.MM.dd pattern used for the seed below.
        val date =
            "${localDate.year}.${localDate.monthValue.padZero()}.${localDate.dayOfMonth.padZero()}"
        val quoteAdapter = AdapterUtils
            .createBindingAdapter<PengYouQuanEntity, ItemLianaixilie3MeiriyijuBinding> { holder, item ->
                holder.binding.apply {
                    // Covers cycle by adapter position, so the card at position 10 shows
                    // covers[1], the second image.
                    ivCover.setImageResource(covers[holder.bindingAdapterPosition % covers.size])
                    tvDate.text = date
                    tvContent.text = item.text
                    tvTag.text = item.classfy
                }
            }
        binding.rv.adapter = quoteAdapter
        //按日期固定随机种子，每天显示同一句
        model.getData("晚安心语") {
            val entity: PengYouQuanEntity =
                it.random(Random(DateTimeUtils.toTimestamp(date, "yyyy.MM.dd")))
            // Cards appear in the order the two callbacks run.
            quoteAdapter.addData(entity)
        }
        model.getData("早安心语") {
            val entity: PengYouQuanEntity =
                it.random(Random(DateTimeUtils.toTimestamp(date, "yyyy.MM.dd")))
            quoteAdapter.addData(entity)
        }
        val flowerAdapter = AdapterUtils
            .createBindingAdapter<Triple<Int, String, String>, ItemHuaYuBinding> { holder, item ->
                holder.binding.iv.setImageResource(item.first)
                holder.binding.tv.text = item.second
            }
        binding.rvHuayu.adapter = flowerAdapter
        // Only the first 12 flowers show, in list order, so the index i passed on click is also
        // the flowerList index.
        flowerAdapter.setNewData(flowerList.take(12))
        flowerAdapter.setOnClickListener2 { _, i ->
            goActivity(HuaYuActivity::class.java) { putExtra("position", i) }
        }
        binding.sclHuayu.setOnClickListener {
            // This opens the screen with no position extra, unlike a tapped item.
            goActivity(HuaYuActivity::class.java)
        }

    }
}
