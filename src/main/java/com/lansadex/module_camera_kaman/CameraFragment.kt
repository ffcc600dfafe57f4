/*
 * Shows a live camera preview once camera permission is held, and lets the user save the preview
 * frame to the gallery, switch cameras, toggle the flash and open a gallery app. The permission is
 * checked in initView and again on each onResume, with the result kept in noPermission. While it
 * is denied, the tip view is shown, and tapping it opens a dialog that asks for the permission.
 * Once it is granted, onResume creates a CameraXLoader tied to the fragment lifecycle and then
 * wires the buttons.
 */
package com.lansadex.module_camera_kaman

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.module.camera.CameraXLoader
import com.lansadex.module_camera_kaman.databinding.FragmentCameraBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener

class CameraFragment :
    BaseFragment<BaseViewModel, FragmentCameraBinding>(
        FragmentCameraBinding::inflate
    ) {

    /**
     * Only the switch and flash listeners use this. They are set in initButton, which runs after
     * initCamera, so the loader exists before either can fire.
     */
    private lateinit var cameraXLoader: CameraXLoader
    /**
     * True while CAMERA is denied. It decides both the tip's visibility and whether onResume
     * starts the camera.
     */
    var noPermission = true
    override fun initView() {
        setTopView(binding.btnShanGuang)

        // Read when the view is created and again in onResume, so the camera starts once the
        // permission asked for below is granted.
        noPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_DENIED
        binding.tip.visibility = if (noPermission) View.VISIBLE else View.GONE

        binding.tip.setOnClickListener {
            MessageDialog.show("权限申请", "使用相机需要获取相机权限", "获取", "取消")
                .setOkButtonClickListener(
                    OnDialogButtonClickListener<MessageDialog> { _, _ ->
                        requestPermissions(arrayOf(Manifest.permission.CAMERA), 0)
                        false
                    }
                )
        }
    }

    override fun onResume() {
        super.onResume()
        noPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED
        binding.tip.visibility = if (noPermission) View.VISIBLE else View.GONE
        // This runs on every resume that has the permission. setOnClickListener replaces the
        // previous listener, so calling initButton again does not stack handlers.
        if (!noPermission) {
            initCamera()
            initButton()
        }
    }

    private fun initCamera() {
        // One loader for the fragment: it binds again itself each time the fragment starts.
        if (::cameraXLoader.isInitialized) return
        cameraXLoader = CameraXLoader(requireActivity(), binding.preview)
        lifecycle.addObserver(cameraXLoader)
    }

    private fun initButton() {
        binding.btnPaiShe.setOnClickListener {
            PermissionUtils.doOnHasStoragePermission(this@CameraFragment) {
                // This saves whatever the preview view returns as a bitmap at the moment of the
                // tap. If that is null, the tap does nothing.
                binding.preview.bitmap?.let { bitmap ->
                    launchMain {
                        // The loading indicator is dismissed in the callback whatever the outcome.
                        // ok alone picks the success or error message, and the callback's second
                        // argument is ignored.
                        showLoading("保存中...")
                        MediaUtils.saveBitmap(requireContext(), bitmap) { ok, _ ->
                            dismissLoading()
                            if (ok) {
                                showSucceed("已保存到系统相册")
                            } else {
                                showError("保存失败")
                            }
                        }
                    }
                }

            }
        }
        binding.btnQieHuan.setOnClickListener {
            cameraXLoader.switchCamera()
        }
        binding.btnShanGuang.setOnClickListener {
            // The button's selected state tracks the flash. On the first tap isSelected is false,
            // so flashEnable(true) is called and the button becomes selected. The next tap calls
            // flashEnable(false).
            cameraXLoader.flashEnable(!it.isSelected)
            it.isSelected = !it.isSelected
        }
        binding.btnXiangCe.setOnClickListener {
            // This intent opens the system gallery app; without one, an error tip shows.
            Intent().apply {
                action = "android.intent.action.MAIN"
                addCategory("android.intent.category.APP_GALLERY")
            }.also {
                try {
                    // Only ActivityNotFoundException is caught, which covers the case where no app
                    // handles the gallery category.
                    startActivity(it)
                } catch (e: ActivityNotFoundException) {
                    showError("没有找到相册")
                }
            }
        }
    }
}
