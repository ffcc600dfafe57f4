// Stand-in for the shape view library com.allen.library (not served from Maven Central): a plain
// LinearLayout, without the library's shape attributes.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
