// Stand-in for CameraX's androidx.camera.lifecycle (not served here; a camera is a device): only the
// members CameraXLoader calls. Binding a Preview gives its surface provider a new stand-in camera.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<Preview>()

    fun unbindAll() {
        bound.forEach { it.provider?.onSurfaceRequested(SurfaceRequest(null)) }
        bound.clear()
    }

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera {
        val camera = Camera(cameraSelector.lensFacing)
        useCases.filterIsInstance<Preview>().forEach {
            bound += it
            it.provider?.onSurfaceRequested(SurfaceRequest(camera))
        }
        return camera
    }

    companion object {
        internal val instance = ProcessCameraProvider()
    }
}

suspend fun ProcessCameraProvider.Companion.awaitInstance(context: Context) = instance
