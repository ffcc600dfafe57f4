/*
 * A screen whose only setup is BaseActivity's setRootStatusBarPadding. Everything else comes from
 * its FilterActivityCameraBinding layout.
 */
package com.example.module_camera_filter

import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.example.module_camera_filter.databinding.FilterActivityCameraBinding

/** The filter camera screen: its title bar. */
class CameraActivity : BaseActivity<BaseViewModel, FilterActivityCameraBinding>(FilterActivityCameraBinding::inflate) {
    override fun initView() = setRootStatusBarPadding()
}
