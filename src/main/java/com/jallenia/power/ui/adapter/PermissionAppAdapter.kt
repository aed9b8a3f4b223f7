/*
 * Binds each row by asking the package manager for the item's ApplicationInfo, then fills iv_icon
 * and tv_name from it.
 */
package com.jallenia.power.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.superpower.R
import com.jallenia.power.model.PermissionAppModel

/** Rows of installed apps: icon and label from the package manager. */
class PermissionAppAdapter(data: MutableList<PermissionAppModel>) :
    BaseQuickAdapter<PermissionAppModel, BaseViewHolder>(R.layout.item_permission_app, data) {
    override fun convert(holder: BaseViewHolder, item: PermissionAppModel) {
        val pm = context.packageManager
        // The package must still be installed, because getApplicationInfo throws
        // NameNotFoundException for an unknown name.
        val info = pm.getApplicationInfo(item.packageName, 0)
        holder.setImageDrawable(R.id.iv_icon, info.loadIcon(pm))
            .setText(R.id.tv_name, info.loadLabel(pm))
    }
}
