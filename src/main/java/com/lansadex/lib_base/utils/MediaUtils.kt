/*
 * Saves a bitmap to the shared gallery through MediaStore on the IO dispatcher. The callback runs
 * after withContext returns, back in the caller's context.
 */
package com.lansadex.lib_base.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaUtils {

    /**
     * Saves the picture as a JPEG in the gallery (Pictures) through MediaStore, off the main
     * thread; block then gets whether it worked and the new picture's uri.
     */
    suspend fun saveBitmap(context: Context, bitmap: Bitmap, block: (Boolean, Uri?) -> Unit) {
        val uri = withContext(Dispatchers.IO) {
            runCatching {
                val resolver = context.contentResolver
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    // RELATIVE_PATH exists only from Android 10, so older versions use
                    // MediaStore's default location.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }
                }
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                // A failed or refused write deletes the half-made entry, then getOrThrow rethrows
                // so the outer runCatching yields a null uri.
                runCatching {
                    // compress returns false when it cannot write, and check turns that into an
                    // exception; 95 is the JPEG quality.
                    resolver.openOutputStream(uri)!!.use { check(bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)) }
                }.onFailure { resolver.delete(uri, null, null) }.getOrThrow()
                uri
            }.getOrNull()
        }
        block(uri != null, uri)
    }
}
