/*
 * Lists the day's plans as text rows and highlights the row equal to selectedItem. Each change of
 * selectedItem redraws every row, which clears the old highlight and draws the new one.
 */
package com.galvivex.module_love_tool.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvivex.module_love_tool.databinding.LoveToolItemPlanBinding
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter

/** The day's plans; the plan equal to selectedItem is highlighted. */
class PlanHomeAdapter : BindingRvAdapter<String, LoveToolItemPlanBinding>() {

    var selectedItem = ""
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBind(holder: BaseBindingHolder, item: String) {
        // The row layout's root view is the text itself.
        val text = (holder.binding as LoveToolItemPlanBinding).root
        text.text = item
        // Matching is by text, so if plans are duplicated, every copy is highlighted. The empty
        // default highlights only rows whose text is empty.
        text.setBackgroundColor(if (item == selectedItem) Color.parseColor("#F8BBD0") else Color.TRANSPARENT)
    }

    override fun getItemBinding(parent: ViewGroup) =
        LoveToolItemPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}
