/*
 * Turns a screen of five tiles into shortcuts to other screens, and each click listener starts
 * exactly one activity. Four tiles open their screens through goActivity; the filter tile instead
 * passes a mode to the image editor. After the listeners are set, the screen's ad view is set up.
 */
package com.lansadex.module_camera

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.module_camera1.databinding.FragmentCameraBinding
import com.lansadex.module_kaman.ui.CropActivity
import com.lansadex.module_kaman.ui.PintuActivity
import com.lansadex.module_kaman.ui.edit.ImageEditActivity
import com.lansadex.module_kaman.ui.edit.PTuMode
import com.example.module_camera_filter.CameraActivity
import com.example.module_image_rotating.TuPianXuanZhuanActivity

class CameraFragment :
    BaseFragment<BaseViewModel, FragmentCameraBinding>(FragmentCameraBinding::inflate) {
    override fun initView() {
        binding.llKouTu.setOnClickListener {
            goActivity(CropActivity::class.java)
        }
        binding.llLvJing.setOnClickListener {
            // Unlike the other tiles, this one uses ImageEditActivity.start with the context and
            // PTuMode.LvJing, so the editor opens already in that mode rather than with no
            // arguments.
            ImageEditActivity.start(requireContext(), PTuMode.LvJing)
        }
        binding.llPinTu.setOnClickListener {
            goActivity(PintuActivity::class.java)
        }
        binding.llTieZhi.setOnClickListener {
            goActivity(TuPianXuanZhuanActivity::class.java)
        }
        binding.llTakePhoto.setOnClickListener {
            goActivity(CameraActivity::class.java)
        }

        binding.ad.initInformationFlowAd()
    }
}
