/*
 * Lists one page of sticker asset paths in a horizontal row and turns a tapped one into an editor
 * sticker: the asset is decrypted to a bitmap, wrapped in a DrawableSticker and posted as a
 * StickerEvent on the default EventBus. Four sibling pages split one shared shuffle, so with 10
 * paths page 1 gets shuffled indices 1, 5 and 9, and page 3 gets 3 and 7.
 */
package com.lansadex.module_kaman.ui.edit.page

import android.graphics.drawable.BitmapDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.AesUtils
import com.lansadex.lib_base.widget.sticker.DrawableSticker
import com.lansadex.module_kaman.adapter.StickerAdapter2
import com.lansadex.module_kaman.databinding.FragmentRvBinding
import com.lansadex.module_kaman.ui.edit.event.StickerEvent
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import org.greenrobot.eventbus.EventBus
import kotlin.random.Random

class TieZhiChildPage : BaseFragment<BaseViewModel, FragmentRvBinding>(FragmentRvBinding::inflate) {
    override fun initView() {
        //分类
        val position = arguments?.getInt("position", 0)!!
        // Horizontal and not reversed, so this page's share of paths runs left to right in
        // shuffled order.
        binding.root.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.root.adapter = StickerAdapter2().apply {
            setOnClickListener {
                showLoading()
                kotlin.runCatching {
                    // The clicked value is passed on as the asset image path, and the bitmap
                    // arrives in the callback.
                    AesUtils.decryptImageFromAssets(context = requireContext(), imagePath = it) { bitmap ->
                        val drawable = BitmapDrawable(requireContext().resources, bitmap)
                        val sticker = DrawableSticker(drawable)
                        // Loading is stopped before posting, so the dialog is gone by the time
                        // subscribers handle the sticker.
                        stopLoading()
                        EventBus.getDefault().post(StickerEvent(sticker))
                    }
                }.onFailure {
                    // Only what runCatching sees thrown from the decrypt call lands here, and no
                    // event is posted then.
                    TipDialog.show("图片下载错误!", WaitDialog.TYPE.ERROR)
                }


            }
        }
        //收集所有贴纸路径，打乱后分成4页
        val dirs = requireContext().assets.list("tiezhi2")!!
        // Every path is two levels down, as tiezhi2/dir/file. The four pages shuffle with one seed,
        // their parent's, so they share one order, and page i takes every fourth path from i on.
        val paths = dirs.flatMap { dir ->
            requireContext().assets.list("tiezhi2/$dir")!!.map {
                "tiezhi2/$dir/$it"
            }
        }
        (binding.root.adapter as StickerAdapter2).setNewData(paths.shuffled(Random(requireParentFragment().hashCode())).filterIndexed { i, _ -> i % 4 == position })
    }
}
