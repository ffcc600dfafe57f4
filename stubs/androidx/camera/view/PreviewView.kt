// Stand-in for CameraX's androidx.camera.view.PreviewView (not served here; a camera is a device).
// Its bitmap is the bound stand-in camera's current frame: a picture of the view's size, blue for
// the back lens, orange for the front one, lighter with the torch on; null before binding.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Camera
import androidx.camera.core.Preview

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var camera: Camera? = null

    val surfaceProvider = Preview.SurfaceProvider { camera = it.camera }

    val bitmap: Bitmap?
        get() = camera?.let {
            val colour = if (it.lensFacing == 0) 0xFFFF9800.toInt() else 0xFF3F51B5.toInt()
            Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
                .apply { eraseColor(if (it.cameraControl.torch) colour or 0xFF808080.toInt() else colour) }
        }
}
