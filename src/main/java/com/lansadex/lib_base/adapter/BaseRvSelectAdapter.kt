/*
 * A RecyclerView adapter over a private list with at most one selected item. setNewData and
 * setSelectItem both redraw every row, and subclasses paint the highlight in onBind by asking
 * isSelected. Clicks select first and then notify the listener. setNewData does not clear the
 * selection, so after a data change the caller should select again.
 */
package com.lansadex.lib_base.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list with one selected row: a tap selects the row and hands its item to the click listener.
 * selectedItem is the position and the item, null until something is selected.
 */
abstract class BaseRvSelectAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = mutableListOf<T>()
    /**
     * This may still hold an item from an older list until setSelectItem runs again.
     */
    var selectedItem: Pair<Int, T>? = null
        private set
    private var onClick: ((T) -> Unit)? = null

    abstract fun getLayoutId(): Int

    abstract fun onBind(itemView: View, item: T, position: Int)

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectItem(position: Int) {
        // position must be within the current data, or this throws IndexOutOfBoundsException.
        selectedItem = position to data[position]
        notifyDataSetChanged()
    }

    /**
     * This is equality, not position: two equal items in the list would both count as selected.
     */
    fun isSelected(item: T) = selectedItem?.second == item

    fun setOnClickListener(listener: (T) -> Unit) {
        onClick = listener
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        val holder = object : RecyclerView.ViewHolder(view) {}
        view.setOnClickListener {
            // This is NO_POSITION (-1) while the adapter is mid-update, so the range check drops
            // such taps.
            val position = holder.bindingAdapterPosition
            if (position in data.indices) {
                setSelectItem(position)
                onClick?.invoke(data[position])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBind(holder.itemView, data[position], position)
}
