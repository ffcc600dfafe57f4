package com.lansadex.lib_base.recycler

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/** Opens the activity; block may add to the intent before it starts. */
fun Fragment.goActivity(activity: Class<*>, block: Intent.() -> Intent = { this }) {
    startActivity(Intent(requireContext(), activity).block())
}

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/** Sets the fragment's arguments from block and returns the fragment. */
fun <T : Fragment> T.putData(block: Bundle.() -> Unit): T = apply { arguments = Bundle().apply(block) }

/** Two digits at least: 5 gives "05". */
fun Int.padZero(): String = toString().padStart(2, '0')
