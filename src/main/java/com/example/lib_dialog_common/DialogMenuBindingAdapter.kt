/*
 * Feeds a RecyclerView menu in a dialog, with one row for each Pair of label and color string.
 * Each bind writes the label and color from the item, then applies font size, boldness, width and
 * height from the shared DialogCommonParam.Menu. Every row therefore looks the same apart from its
 * text and color, and rows are inflated from ItemDc0918MenuBinding through the base adapter's
 * getItemBinding hook.
 */
package com.example.lib_dialog_common

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.fonts.FontStyle
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.example.lib_dialog_common.databinding.ItemDc0918MenuBinding
import com.example.lib_dialog_common.utils.adapter.binding.BaseBindingHolder
import com.example.lib_dialog_common.utils.adapter.binding.BindingRvAdapter
import java.lang.reflect.Method

class DialogMenuBindingAdapter(private val menu: DialogCommonParam.Menu) : BindingRvAdapter<Pair<String, String>>() {
    override fun onBind(holder: BaseBindingHolder, item: Pair<String, String>) {
        val tv: TextView = (holder.binding as ItemDc0918MenuBinding).tv
        tv.text = item.first
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // item's second value must be a color such as #FF0000.
        tv.setTextColor(Color.parseColor(item.second))
        menu.mMenu.apply {
            tv.textSize = fontSize
            // API 28 adds the weight-based Typeface.create; older versions use style flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                // Both branches set the style explicitly, so a recycled row that was bold goes
                // back to normal when bold is false.
                tv.typeface = Typeface.create(tv.typeface, if (bold) FontStyle.FONT_WEIGHT_EXTRA_BOLD else FontStyle.FONT_WEIGHT_NORMAL, false)
            else {
                tv.setTypeface(tv.typeface, if (bold) Typeface.BOLD else Typeface.NORMAL)
            }
        }
        menu.mMenuSize.apply {
            // Non-negative sizes are dp values; negative ones are layout constants such as MATCH_PARENT.
            tv.layoutParams.width = if (width >= 0) DialogCommonUtils.getDp(width) else width
            tv.layoutParams.height = if (height >= 0) DialogCommonUtils.getDp(height) else height
        }
    }

    override fun getItemBinding(parent: ViewGroup): ViewBinding {
        // Inflates the item through the binding's generated static inflate method.
        val method: Method = ItemDc0918MenuBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        // Passing false leaves attaching the view to the RecyclerView, while the parent still
        // supplies the layout params that onBind edits.
        return method.invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemDc0918MenuBinding
    }
}
