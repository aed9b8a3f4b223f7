/*
 * Parent node of the expandable notification list.
 */
package com.jallenia.power.model

import android.graphics.drawable.Drawable
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/** One app's group of notifications. */
class NotificationFirstModel(
    val packageName: String,
    val iconDrawable: Drawable,
    val appName: String,
    val countText: String,
    val childList: MutableList<NotificationSecondModel>?
) : BaseExpandNode() {
    /**
     * Copies childList on each read, so edits to the returned list don't reach childList. A null
     * childList yields null.
     */
    override val childNode: MutableList<BaseNode>? get() = childList?.toMutableList<BaseNode>()
}
