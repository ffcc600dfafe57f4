/*
 * Binds a CameraX preview to a lifecycle owner that it learns from its own lifecycle events. Each
 * ON_START stores the owner and rebinds, and switchCamera flips the stored selector and rebinds
 * the same way. Binding runs in a coroutine on the owner's lifecycleScope that first awaits the
 * process camera provider, so the camera field is set only after that finishes, and flashEnable
 * does nothing until then.
 */
package com.lansadex.module.camera

import android.app.Activity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.lifecycle.awaitInstance
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Shows the camera in previewView while the observed lifecycle is started: back lens first,
 * switchCamera toggles back and front, flashEnable turns the torch on or off.
 */
class CameraXLoader(private val activity: Activity, private val previewView: PreviewView) : LifecycleEventObserver {

    private var owner: LifecycleOwner? = null
    private var selector = CameraSelector.DEFAULT_BACK_CAMERA
    private var camera: Camera? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_START) return
        owner = source
        bind()
    }

    fun switchCamera() {
        selector = if (selector == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA
        else CameraSelector.DEFAULT_BACK_CAMERA
        bind()
    }

    fun flashEnable(on: Boolean) {
        camera?.cameraControl?.enableTorch(on)
    }

    private fun bind() {
        // Before the first ON_START there is no owner, so a switch only changes the selector, and
        // the next start binds that lens.
        val owner = owner ?: return
        owner.lifecycleScope.launch {
            val provider = ProcessCameraProvider.awaitInstance(activity.applicationContext)
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
            // Clearing earlier bindings first means only the newly chosen lens stays bound.
            provider.unbindAll()
            camera = provider.bindToLifecycle(owner, selector, preview)
        }
    }
}
