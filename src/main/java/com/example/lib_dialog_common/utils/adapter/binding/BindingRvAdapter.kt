/*
 * Base for lists whose rows are view bindings. A subclass supplies getItemBinding to create a row
 * and onBind to fill it, and the adapter keeps the items in data. setNewData replaces every item
 * and redraws every row.
 */
package com.example.lib_dialog_common.utils.adapter.binding

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A list whose rows are the ViewBindings that getItemBinding makes, filled by onBind. */
abstract class BindingRvAdapter<T> : RecyclerView.Adapter<BaseBindingHolder>() {

    /**
     * This list is public and mutable. Changes made to it directly do not show until the adapter
     * is notified.
     */
    val data = mutableListOf<T>()

    abstract fun onBind(holder: BaseBindingHolder, item: T)

    abstract fun getItemBinding(parent: ViewGroup): ViewBinding

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseBindingHolder(getItemBinding(parent))

    override fun onBindViewHolder(holder: BaseBindingHolder, position: Int) = onBind(holder, data[position])
}
