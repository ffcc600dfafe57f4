package com.lansadex.lib_base.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A screen's top bar: a back button that closes its activity, and the title given by the
 * layout's app:title.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val titleView = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        val back = TextView(context).apply {
            text = "返回"
            setPadding(32, 24, 32, 24)
            setOnClickListener { (context as? Activity)?.finish() }
        }
        addView(back)
        context.obtainStyledAttributes(attrs, intArrayOf(androidx.appcompat.R.attr.title)).apply {
            titleView.text = getString(0)
            recycle()
        }
        titleView.textSize = 18f
        addView(titleView)
    }
}
