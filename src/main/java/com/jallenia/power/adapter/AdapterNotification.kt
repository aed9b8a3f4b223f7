/*
 * Two-level list adapter: GroupProvider draws NotificationFirstModel nodes and ChildProvider draws
 * every other node as a NotificationSecondModel. getItemType picks the provider by class, and each
 * provider's itemViewType must equal the value returned for its nodes, 0 for groups and 1 for the
 * rest.
 */
package com.jallenia.power.adapter

import android.text.format.DateFormat
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.superpower.R
import com.jallenia.power.model.NotificationFirstModel
import com.jallenia.power.model.NotificationSecondModel
import unnamed.NodeItem

/** App rows (icon, name, count), each followed by its notification rows. */
class AdapterNotification(list: MutableList<NodeItem>) : BaseNodeAdapter(list) {
    init {
        addNodeProvider(GroupProvider())
        addNodeProvider(ChildProvider())
    }

    /**
     * Every node that is not a group gets type 1, so the list must hold only these two node
     * classes for ChildProvider's cast to hold.
     */
    override fun getItemType(data: List<BaseNode>, position: Int) = if (data[position] is NotificationFirstModel) 0 else 1

    private class GroupProvider : BaseNodeProvider() {
        override val itemViewType = 0
        override val layoutId = R.layout.item_notification_group

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            // The cast holds because only type-0 nodes, which getItemType gives to
            // NotificationFirstModel, reach this provider.
            val group = item as NotificationFirstModel
            helper.setImageDrawable(R.id.iv_icon, group.iconDrawable)
                .setText(R.id.tv_name, group.appName)
                .setText(R.id.tv_count, group.countText)
        }
    }

    private class ChildProvider : BaseNodeProvider() {
        override val itemViewType = 1
        override val layoutId = R.layout.item_notification_child

        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val child = item as NotificationSecondModel
            helper.setText(R.id.tv_title, child.title)
                .setText(R.id.tv_content, child.text)
                .setText(R.id.tv_time, DateFormat.format("HH:mm", child.time))
        }
    }
}
