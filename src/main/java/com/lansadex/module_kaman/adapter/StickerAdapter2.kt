/*
 * Binds each asset path to its row's image by decoding the asset file again on every bind.
 */
package com.lansadex.module_kaman.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.module_kaman.databinding.ItemStickerKamanBinding

/** Sticker asset paths, each shown as its picture; a click hands on the path. */
class StickerAdapter2 : BindingRvAdapter<String, ItemStickerKamanBinding>() {

    override fun getItemBinding(parent: ViewGroup) =
        ItemStickerKamanBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun onBind(holder: BaseBindingHolder, item: String) {
        val iv = (holder.binding as ItemStickerKamanBinding).iv
        // use closes the asset stream after decoding; a missing path makes open throw, and an
        // undecodable file gives a null bitmap that clears the image.
        iv.setImageBitmap(iv.context.assets.open(item).use(BitmapFactory::decodeStream))
    }
}
