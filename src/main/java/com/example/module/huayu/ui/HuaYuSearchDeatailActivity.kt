/*
 * Shows one flower from the search results at a time, with previous and next buttons that step
 * through them. The "text" and "index" extras come from HuaYuSearchResultFragment. flowerList is
 * filtered here with the same rule that fragment uses, so the tapped position points at the same
 * entry. Each step calls loadData, which sets the button states, fills the image and names, and
 * asks the view model for a description that arrives encrypted and is shown once decrypted.
 */
package com.example.module.huayu.ui

import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.recycler.decrypt
import com.example.module.huayu.FlowerBean
import com.example.module.huayu.databinding.ActivityHuaYuSearchDetailBinding
import com.example.module.huayu.databinding.ItemHuaYuBinding
import com.example.module.huayu.model.HuaYuViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class HuaYuSearchDeatailActivity : BaseActivity<HuaYuViewModel, ActivityHuaYuSearchDetailBinding>(
    ActivityHuaYuSearchDetailBinding::inflate,
    HuaYuViewModel::class.java
) {

    private var index = 0
    private var adapter: BindingRvAdapter<Triple<Int, String, String>, ItemHuaYuBinding>? = null
    private lateinit var source: List<Triple<Int, String, String>>

    override fun initView() {
        setTopView(binding.titleBar)
        val text = intent.getStringExtra("text") ?: ""
        index = intent.getIntExtra("index", 0)
        // An entry matches when its second or third field contains the query; an empty query keeps
        // every entry.
        source = flowerList.filter { it.second.contains(text) || it.third.contains(text) }
        loadData()

        binding.tvEnableNext.setOnClickListener {
            // No bounds check is needed here, because loadData disables the button at the last
            // entry.
            index++
            loadData()
        }

        binding.tvEnablePrevious.setOnClickListener {
            index--
            loadData()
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

    private fun loadData() {
        // For three results, index 0 hides only the previous button, index 2 hides only next, and
        // a single result hides both; hidden buttons are also disabled so they ignore taps.
        if (index == 0) {
            binding.tvEnablePrevious.alpha = 0f
            binding.tvEnablePrevious.isEnabled = false
        } else {
            binding.tvEnablePrevious.alpha = 1f
            binding.tvEnablePrevious.isEnabled = true
        }

        if (index == source.size - 1) {
            binding.tvEnableNext.alpha = 0f
            binding.tvEnableNext.isEnabled = false
        } else {
            binding.tvEnableNext.alpha = 1f
            binding.tvEnableNext.isEnabled = true
        }

        // This guard skips filling the views when index is outside the list, for example when the
        // filter matched nothing.
        if (index < source.size) {
            val bean = source[index]

            binding.iv.setImageResource(bean.first)
            binding.tvNameZh.text = bean.second
            binding.tvNameEn.text = bean.third

            // The description is fetched by the Chinese name in bean.second, and the callback
            // reads the jsonstr of the first element it receives.
            model.getData(bean.second) {
                // The returned payload is encrypted JSON describing the flower
                val result = it.first().jsonstr.decrypt("YOUR_DECRYPT_KEY").run {
                    Gson().fromJson<FlowerBean>(
                        this,
                        object : TypeToken<FlowerBean>() {}.type
                    )
                }.result
                // The text shows the flowerlang and flowerprov fields of the parsed result under
                // their Chinese headings.
                binding.tvDesc.text = "花语：\n　　${result.flowerlang}\n\n花语箴言：\n　　${result.flowerprov}"
            }
        }
    }
}
