/*
 * Fills each item_power_rank row with a PowerRankModel's icon and name, and puts its use value as
 * given into tv_time with no formatting.
 */
package com.jallenia.power.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.superpower.R
import com.jallenia.power.model.PowerRankModel

class AdapterPowerRank(context: Context, list: MutableList<PowerRankModel>) :
    BaseQuickAdapter<PowerRankModel, BaseViewHolder>(R.layout.item_power_rank, list) {

    override fun convert(holder: BaseViewHolder, item: PowerRankModel) {
        holder.setImageDrawable(R.id.iv_icon, item.icon)
            .setText(R.id.tv_name, item.name)
            .setText(R.id.tv_time, item.use)
    }
}
