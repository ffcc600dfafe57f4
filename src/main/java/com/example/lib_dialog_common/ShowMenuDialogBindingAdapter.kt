/*
 * Binds each Pair of label and color string into a menu row whose text size and height come from
 * the constructor. All rows share one size and differ only in text and color.
 */
package com.example.lib_dialog_common

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.example.lib_dialog_common.databinding.ItemDc0918MenuBinding
import com.example.lib_dialog_common.utils.adapter.binding.BaseBindingHolder
import com.example.lib_dialog_common.utils.adapter.binding.BindingRvAdapter
import java.lang.reflect.Method

class ShowMenuDialogBindingAdapter(
    private val menuTextSize: Float,
    private val menuHeight: Int,
) : BindingRvAdapter<Pair<String, String>>() {
    override fun onBind(holder: BaseBindingHolder, item: Pair<String, String>) {
        (holder.binding as ItemDc0918MenuBinding).tv.apply {
            text = item.first
            textSize = menuTextSize
            // menuHeight is treated as dp and converted through getDp on every bind, while the row
            // width stays as inflated.
            layoutParams.height = DialogCommonUtils.getDp(menuHeight)
            setTextColor(Color.parseColor(item.second))
        }
    }

    override fun getItemBinding(parent: ViewGroup): ViewBinding {
        // Inflates the item through the binding's generated static inflate method.
        val method: Method = ItemDc0918MenuBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        // The false argument keeps the row detached, because the RecyclerView adds it itself.
        return method.invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemDc0918MenuBinding
    }

}
