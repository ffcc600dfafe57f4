package com.example.module.huayu.ui

import android.content.Intent
import com.example.module.huayu.databinding.ActivityHuaYuBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel

/** Shows the flower at the "position" extra (the first without one) and leads to the flower search. */
class HuaYuActivity : BaseActivity<BaseViewModel, ActivityHuaYuBinding>(ActivityHuaYuBinding::inflate) {

    override fun initView() {
        setTopView(binding.titleBar)
        val flower = flowerList[intent.getIntExtra("position", 0)]
        binding.iv.setImageResource(flower.first)
        binding.tvNameZh.text = flower.second
        binding.tvNameEn.text = flower.third
        binding.tvSearch.setOnClickListener { startActivity(Intent(this, HuaYuSearchActivity::class.java)) }
    }
}
