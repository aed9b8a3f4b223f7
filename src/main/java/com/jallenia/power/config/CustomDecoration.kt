/*
 * Every item gets the same inset on all four sides, so two neighbours end up twice the space apart
 * while the list edge gets it once; e.g. space 8 leaves 16 px between items.
 */
package com.jallenia.power.config

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Equal spacing (px) around every item. */
class CustomDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
        outRect.set(space, space, space, space)
}
