/*
 * Shows one sign name per row. A row's container is marked selected when the base adapter's
 * current selection matches that item, so the highlight follows setSelectItem calls.
 */
package com.galvivex.module_love_tool.tianxing

import android.view.View
import com.galvivex.module_love_tool.R
import com.galvivex.module_love_tool.databinding.TxItemStarBinding
import com.lansadex.lib_base.adapter.BaseRvSelectAdapter

class StarAdapter : BaseRvSelectAdapter<String>() {
    override fun getLayoutId(): Int  = R.layout.tx_item_star

    override fun onBind(itemView: View, item: String, position: Int) {
        val binding = TxItemStarBinding.bind(itemView)
        binding.tvStar.text = item
        binding.llMain.isSelected = isSelected(item)
    }
}
