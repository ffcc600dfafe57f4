/*
 * Builds RecyclerView and ViewPager2 adapters from lambdas. createBindingAdapter needs no subclass
 * per row type: the reified VB lets it find the generated binding's static inflate method by
 * reflection. createViewPagerAdapter fixes the page count when it is created and builds each page
 * on demand.
 */
package com.lansadex.lib_base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter

object AdapterUtils {

    /** A list adapter whose rows inflate VB through its generated inflate method; block fills a row. */
    inline fun <T, reified VB : ViewBinding> createBindingAdapter(
        noinline block: (BindingHolder<VB>, T) -> Unit = { _, _ -> }
    ): BindingRvAdapter<T, VB> = object : BindingRvAdapter<T, VB>() {
        // The cast holds because every row holder this adapter makes is a BindingHolder of VB,
        // built from getItemBinding.
        @Suppress("UNCHECKED_CAST")
        override fun onBind(holder: BaseBindingHolder, item: T) = block(holder as BindingHolder<VB>, item)

        // Calls VB's static inflate(LayoutInflater, ViewGroup, boolean) with false, because
        // RecyclerView attaches rows itself. A binding class without that method makes getMethod
        // throw.
        override fun getItemBinding(parent: ViewGroup): VB = VB::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
    }

    /** Pages of the fragment, created by block from their index. */
    fun createViewPagerAdapter(fragment: Fragment, size: Int, block: (Int) -> Fragment) =
        object : FragmentStateAdapter(fragment) {
            // size is captured when the adapter is created, so changing the page count needs a new
            // adapter.
            override fun getItemCount() = size

            override fun createFragment(position: Int) = block(position)
        }
}
