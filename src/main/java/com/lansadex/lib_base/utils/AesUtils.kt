package com.lansadex.lib_base.utils

import android.content.Context
import android.graphics.Bitmap

/**
 * The sticker images are hidden (encrypted) in the program and no decoder is rebuilt here:
 * decrypting one throws to its caller, whose own error path then runs.
 */
object AesUtils {

    fun decryptImageFromAssets(context: Context, imagePath: String, block: (Bitmap) -> Unit): Unit =
        throw UnsupportedOperationException("no decoder for $imagePath")
}
