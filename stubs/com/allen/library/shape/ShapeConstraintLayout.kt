// Stand-in for the shape view library com.allen.library (not served from Maven Central): a plain
// ConstraintLayout, without the library's shape attributes.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)
