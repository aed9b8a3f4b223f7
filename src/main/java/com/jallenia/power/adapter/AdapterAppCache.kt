/*
 * Binds each AppCacheModel row: icon, app name, cache size formatted by SizeFormatter with one
 * decimal place, and the selection mark.
 */
package com.jallenia.power.adapter

import android.app.Activity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.superpower.R
import com.jallenia.power.model.AppCacheModel
import unnamed.SizeFormatter

class AdapterAppCache(activity: Activity, layoutId: Int, list: MutableList<AppCacheModel>) :
    BaseQuickAdapter<AppCacheModel, BaseViewHolder>(layoutId, list) {

    override fun convert(holder: BaseViewHolder, item: AppCacheModel) {
        holder.setImageDrawable(R.id.app_icon, item.icon)
            .setText(R.id.app_name, item.appName)
            .setText(R.id.app_size, SizeFormatter.formatSize(item.cacheSize, 1))
        // The view's selected state mirrors item.isSelect at each bind, so after changing isSelect
        // the row must be notified to redraw.
        holder.getView<ImageView>(R.id.app_select).isSelected = item.isSelect
    }
}
