/*
 * Fills each item_kill_background_app row with a FileBean's icon and name; no other field of the
 * bean is shown.
 */
package com.jallenia.power.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.superpower.R
import com.jallenia.power.model.FileBean

class AdapterKillBackgroundApp(list: MutableList<FileBean>) :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_kill_background_app, list) {

    override fun convert(holder: BaseViewHolder, item: FileBean) {
        holder.setImageDrawable(R.id.iv_icon, item.icon).setText(R.id.tv_name, item.name)
    }
}
