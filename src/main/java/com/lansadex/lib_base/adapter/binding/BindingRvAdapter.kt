/*
 * A RecyclerView adapter over ViewBinding rows with an optional empty-state row. With no data and
 * a layout given to setEmptyView, the count is 1 and that single row uses the EMPTY view type. It
 * is inflated from the layout, gets no click handling, and is skipped by onBind. Every data change
 * redraws all rows, which also switches between the empty row and real rows.
 */
package com.lansadex.lib_base.adapter.binding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list whose rows are ViewBindings. With an empty view set, an empty list shows that layout as
 * its one row.
 */
abstract class BindingRvAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is public, but changing it directly bypasses the notify calls made by setNewData
     * and addData.
     */
    val data = mutableListOf<T>()
    /**
     * 0 means no empty view, so an empty list shows no rows at all.
     */
    private var emptyLayout = 0
    private var onClick: ((T) -> Unit)? = null
    private var onClick2: ((T, Int) -> Unit)? = null

    abstract fun onBind(holder: BaseBindingHolder, item: T)

    abstract fun getItemBinding(parent: ViewGroup): VB

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(item: T) {
        data.add(item)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEmptyView(layoutId: Int) {
        emptyLayout = layoutId
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (T) -> Unit) {
        onClick = listener
    }

    fun setOnClickListener2(listener: (T, Int) -> Unit) {
        onClick2 = listener
    }

    private fun showsEmpty() = data.isEmpty() && emptyLayout != 0

    /**
     * For example, empty data with an empty layout set gives 1 row; empty data without one gives
     * 0.
     */
    override fun getItemCount() = if (showsEmpty()) 1 else data.size

    override fun getItemViewType(position: Int) = if (showsEmpty()) EMPTY else ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == EMPTY) {
            val view = LayoutInflater.from(parent.context).inflate(emptyLayout, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }
        val holder = BindingHolder(getItemBinding(parent))
        // Both listeners fire if both are set: the item-only one first, then the one that also
        // gets the position.
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position in data.indices) {
                onClick?.invoke(data[position])
                onClick2?.invoke(data[position], position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty row is a plain ViewHolder, so it is skipped here; data is never indexed for
        // it.
        if (holder is BaseBindingHolder) onBind(holder, data[position])
    }

    private companion object {
        const val ROW = 0
        const val EMPTY = 1
    }
}
