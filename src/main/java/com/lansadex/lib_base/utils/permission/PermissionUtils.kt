package com.lansadex.lib_base.utils.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {

    /**
     * Runs block at once where saving to the gallery needs no permission (Android 10 and up, or
     * granted already); below that it asks for the storage permission, and a new tap runs block.
     */
    fun doOnHasStoragePermission(fragment: Fragment, block: () -> Unit) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        ) {
            block()
        } else {
            @Suppress("DEPRECATION")
            fragment.requestPermissions(arrayOf(permission), 1)
        }
    }
}
