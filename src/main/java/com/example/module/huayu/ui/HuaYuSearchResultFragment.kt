/*
 * Lists every entry of flowerList whose second or third field contains the query from the "text"
 * argument, showing an image and the second field for each. Tapping an item opens
 * HuaYuSearchDeatailActivity with the query and the tapped position, and that activity rebuilds
 * the same filtered list.
 */
package com.example.module.huayu.ui

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.example.module.huayu.R
import com.example.module.huayu.databinding.FragmentHuaSearchResultBinding
import com.example.module.huayu.databinding.ItemHuaYuBinding

class HuaYuSearchResultFragment : BaseFragment<BaseViewModel, FragmentHuaSearchResultBinding>(FragmentHuaSearchResultBinding::inflate) {

    override fun initView() {
        setTopView(binding.titleBar)
        val word = arguments?.getString("text") ?: ""
        initAdapter(word)
    }

    private fun initAdapter(text: String) {
        val adapter: BindingRvAdapter<Triple<Int, String, String>, ItemHuaYuBinding> =
            AdapterUtils.createBindingAdapter { holder, item ->
                holder.binding.iv.setImageResource(item.first)
                holder.binding.tv.text = item.second
            }
        binding.rv.adapter = adapter
        // String.contains("") is true, so an empty query lists every entry.
        val list = flowerList.filter {
            it.second.contains(text) || it.third.contains(text)
        }
        adapter.setNewData(list)
        // The item_empty layout is shown when no entry matches.
        adapter.setEmptyView(R.layout.item_empty)
        adapter.setOnClickListener2 { _, position ->
            goActivity(HuaYuSearchDeatailActivity::class.java) {
                // The position refers to the filtered list, so the detail screen must filter with
                // the same rule for the index to match.
                putExtra("text", text).putExtra("index", position)
            }
        }
    }
}
