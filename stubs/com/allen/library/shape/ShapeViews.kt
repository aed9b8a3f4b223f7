// Stand-in for the shape views of com.allen.library (not served): plain views, inflatable from XML.
package com.allen.library.shape

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Shape attributes are ignored here; the library draws them.
 */
class ShapeTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)

class ShapeFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)

class ShapeLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
