/*
 * Shows the panel used while no query is entered: the saved search history and a fixed list of hot
 * words, each laid out as wrapping text chips. Tapping any chip hands the word to the host
 * HuaYuSearchActivity, which runs the search and replaces this fragment with the results. History
 * is read once in initView from the same MMKV key the activity writes to. The clean button resets
 * that key and hides the history section.
 */
package com.example.module.huayu.ui

import android.view.View
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.MMKVUtils
import com.example.module.huayu.databinding.FragmentHuaSearchEventBinding
import com.example.module.huayu.databinding.ItemSearchTextBinding
import com.example.module.huayu.toList
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class HuaYuSearchEventFragment : BaseFragment<BaseViewModel, FragmentHuaSearchEventBinding>(FragmentHuaSearchEventBinding::inflate) {

    override fun initView() {
        // The history is stored as a JSON array string, so the "[]" default yields an empty list
        // on first launch.
        val history = MMKVUtils.get("HuaYuSearchHistory", "[]").toList()
        initHistoryAdapter(history)

        // The hot words are fixed and are not read from storage.
        val hotWords = listOf("大丁香", "杜鹃花", "飞燕草", "风铃草", "金鱼草", "金盏花")
        initHotAdapter(hotWords)

        binding.tvClean.setOnClickListener {
            // Writing "[]" rather than removing the key keeps later reads parsing to an empty
            // list; only the section is hidden, and the adapter keeps its items until the fragment
            // is recreated.
            MMKVUtils.save("HuaYuSearchHistory", "[]")
            binding.lHistory.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }

    private fun initHistoryAdapter(data: List<String>) {
        if (data.isEmpty()) {
            // With no history the whole section, including the clean button's container, is hidden
            // and no adapter is attached.
            binding.lHistory.visibility = View.GONE

        } else {
            val adapter: BindingRvAdapter<String, ItemSearchTextBinding> =
                AdapterUtils.createBindingAdapter { holder, item -> holder.binding.tv.text = item }
            // A row-direction FlexboxLayoutManager wraps the chips onto new lines, starting each
            // line at the left edge.
            binding.rvHistory.layoutManager = FlexboxLayoutManager(requireContext()).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            binding.rvHistory.adapter = adapter

            adapter.setNewData(data)
            adapter.setOnClickListener {
                didSelected(it)
            }
        }
    }

    private fun initHotAdapter(data: List<String>) {
        val adapter: BindingRvAdapter<String, ItemSearchTextBinding> =
            AdapterUtils.createBindingAdapter { holder, item -> holder.binding.tv.text = item }
        binding.rvHot.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        binding.rvHot.adapter = adapter

        adapter.setNewData(data)
        adapter.setOnClickListener {
            didSelected(it)
        }
    }

    private fun didSelected(text: String) {
        // Only HuaYuSearchActivity can run the search, so a tap inside any other host does
        // nothing.
        val activity = requireActivity()
        if (activity is HuaYuSearchActivity) {
            activity.reloadUI(text)
        }
    }
}
