package com.lansadex.lib_base.adapter.binding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row of a BindingRvAdapter, holding the row's binding. */
open class BaseBindingHolder(open val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

/** The same row with its binding's own type. */
class BindingHolder<VB : ViewBinding>(override val binding: VB) : BaseBindingHolder(binding)
