/*
 * Shows a search screen whose fragment container holds either the history and hot-word panel
 * (empty query) or a result list (non-empty query), with an information-flow ad loaded on resume
 * and destroyed on destroy. Every search goes through reloadUI, whether it comes from the search
 * icon, a tapped history or hot word in HuaYuSearchEventFragment, or the box being cleared. A
 * non-empty query is also written to the "HuaYuSearchHistory" MMKV key as a Gson JSON array, which
 * the event fragment reads back.
 */
package com.example.module.huayu.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.KeyboardUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.example.module.huayu.R
import com.example.module.huayu.databinding.ActivityHuaYuSearchBinding
import com.example.module.huayu.toList
import com.google.gson.Gson
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class HuaYuSearchActivity : BaseActivity<BaseViewModel, ActivityHuaYuSearchBinding>(ActivityHuaYuSearchBinding::inflate) {

    override fun initView() {
        setTopView(binding.titleBar)

        // Starting with an empty query puts the history and hot-word panel in the container.
        reloadUI("")

        binding.ivSearch.setOnClickListener {
            val text = binding.inputEdit.text.toString()
            // An empty box shows a toast and leaves the current fragment in place.
            if (text.isNotEmpty()) {
                reloadUI(text)
            } else showToast("请输入搜索内容")
        }

        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Deleting all text swaps the result list back to the history panel without
                // pressing search.
                if (s.isNullOrEmpty()) {
                    reloadUI("")
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }

    fun reloadUI(text: String) {
        if (text.isEmpty()) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, HuaYuSearchEventFragment())
                .commit()
        } else {
            // setText fires the TextWatcher above, but the text is non-empty, so reloadUI is not
            // entered again.
            binding.inputEdit.setText(text)
            binding.inputEdit.clearFocus()
            KeyboardUtils.hideKeyboard(this)

            // Move the query to the front of the history and keep at most 10 entries
            val list = MMKVUtils.get("HuaYuSearchHistory", "[]").toList().toMutableList()
            // With a history of ["a","b"] and query "b", remove then insert gives ["b","a"], so a
            // term is never stored twice; an eleventh entry drops the oldest one at the end.
            list.remove(text)
            list.add(0, text)
            if (list.size > 10) list.removeAt(list.lastIndex)
            MMKVUtils.save("HuaYuSearchHistory", Gson().toJson(list))

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, HuaYuSearchResultFragment().apply {
                    // HuaYuSearchResultFragment reads the query back from the "text" argument.
                    arguments = Bundle().apply {
                        putString("text", text)
                    }
                }).commit()
        }
    }
}
