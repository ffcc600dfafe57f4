// Stand-in for the wheel view of gzu-liyujiang's AndroidPicker (com.github.gzuliyujiang.wheelview,
// not served from Maven Central): holds its items, selection and style, without drawing a wheel.
package com.github.gzuliyujiang.wheelview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var data: List<*> = emptyList<Any>()
        private set
    var currentPosition = 0
        private set
    var isCyclicEnabled = false
    var textColor = 0
    var selectedTextColor = 0
    var textSize = 0f

    fun setData(items: List<*>) {
        data = items
        currentPosition = 0
    }

    /** Selects the item equal to value; a value that is not among the items changes nothing. */
    fun setDefaultValue(value: Any?) {
        val index = data.indexOf(value)
        if (index >= 0) currentPosition = index
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getCurrentItem(): T? = data.getOrNull(currentPosition) as T?
}
