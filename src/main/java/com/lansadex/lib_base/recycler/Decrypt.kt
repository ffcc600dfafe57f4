package com.lansadex.lib_base.recycler

/**
 * Decrypts the app's hidden texts with the key. No decoder ships with this build, so it always
 * fails to its caller.
 */
fun String.decrypt(key: String): String = throw UnsupportedOperationException("no decoder for hidden data")
