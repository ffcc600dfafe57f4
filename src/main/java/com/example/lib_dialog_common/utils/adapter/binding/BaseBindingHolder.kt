package com.example.lib_dialog_common.utils.adapter.binding

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** A row of a BindingRvAdapter, holding the row's binding. */
class BaseBindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
