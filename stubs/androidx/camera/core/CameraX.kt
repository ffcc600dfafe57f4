// Stand-in for CameraX core (androidx.camera:camera-core, not served here; a camera is a device):
// only the members CameraXLoader calls. A bound Preview hands its Camera to the surface provider.
package androidx.camera.core

interface UseCase

class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        @JvmField val DEFAULT_FRONT_CAMERA = CameraSelector(0)
        @JvmField val DEFAULT_BACK_CAMERA = CameraSelector(1)
    }
}

/** What a surface provider is asked to show: the bound camera, or null once unbound. */
class SurfaceRequest(val camera: Camera?)

class Preview private constructor() : UseCase {
    var provider: SurfaceProvider? = null

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        provider = surfaceProvider
    }

    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    class Builder {
        fun build() = Preview()
    }
}

class CameraControl {
    var torch = false

    fun enableTorch(torch: Boolean) {
        this.torch = torch
    }
}

class Camera(val lensFacing: Int) {
    val cameraControl = CameraControl()
}
