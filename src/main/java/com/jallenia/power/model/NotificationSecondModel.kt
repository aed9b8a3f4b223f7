/*
 * Leaf node of the expandable notification list.
 */
package com.jallenia.power.model

import com.chad.library.adapter.base.entity.node.BaseNode

/** One notification: its title, text, post time and the key that cancels it. */
class NotificationSecondModel(val title: String, val text: String, val time: Long, val key: String) : BaseNode() {
    /**
     * Always null, so this node never expands.
     */
    override val childNode: MutableList<BaseNode>? get() = null
}
