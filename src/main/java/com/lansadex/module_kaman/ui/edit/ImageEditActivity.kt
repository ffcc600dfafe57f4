/*
 * Reads the editor's starting mode from the intent extra that start writes, then on each show call
 * replaces the content area's fragment and sets the two buttons' selected state and colour.
 */
package com.lansadex.module_kaman.ui.edit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.Fragment
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_kaman.databinding.KamanActivityImageEditBinding
import com.lansadex.module_kaman.ui.edit.page.TieZhiFragment

/** The image editor: opens in the mode it was started with; the bottom buttons switch modes. */
class ImageEditActivity :
    BaseActivity<BaseViewModel, KamanActivityImageEditBinding>(KamanActivityImageEditBinding::inflate) {

    override fun initView() {
        setRootStatusBarPadding()
        binding.btnLvJing.setOnClickListener { show(PTuMode.LvJing) }
        binding.btnTieZhi.setOnClickListener { show(PTuMode.TieZhi) }
        // A missing extra falls back to LvJing; a string that is not an enum name makes valueOf
        // throw, which is why start writes mode.name.
        show(PTuMode.valueOf(intent.getStringExtra(MODE) ?: PTuMode.LvJing.name))
    }

    /** Marks the mode's button and shows its page; only TieZhi has a page (the stickers). */
    private fun show(mode: PTuMode) {
        mapOf(binding.btnLvJing to PTuMode.LvJing, binding.btnTieZhi to PTuMode.TieZhi).forEach { (button, m) ->
            button.isSelected = m == mode
            button.setTextColor(if (m == mode) Color.parseColor("#E91E63") else Color.DKGRAY)
        }
        // Each call makes a new fragment, so a page's state does not survive switching away and
        // back; LvJing gets a blank Fragment.
        val page = if (mode == PTuMode.TieZhi) TieZhiFragment() else Fragment()
        supportFragmentManager.beginTransaction().replace(binding.content.id, page).commit()
    }

    companion object {
        private const val MODE = "mode"

        fun start(context: Context, mode: PTuMode) =
            context.startActivity(Intent(context, ImageEditActivity::class.java).putExtra(MODE, mode.name))
    }
}
