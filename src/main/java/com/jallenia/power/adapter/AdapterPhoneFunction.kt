/*
 * Tool tile adapter over PhoneFunctionModel with a caller-chosen layout: each tile shows an icon
 * resource, title, tips and button text, and is marked selected when its tips text equals type.
 * With the default empty type, only a tile whose tips is also empty is selected.
 */
package com.jallenia.power.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.superpower.R
import com.jallenia.power.model.PhoneFunctionModel

/** Tool grid; `type` is the tips of the current tool, whose tile is marked selected. */
open class AdapterPhoneFunction(ctx: Context, data: MutableList<PhoneFunctionModel>, layoutId: Int, private val type: String = "") :
    BaseQuickAdapter<PhoneFunctionModel, BaseViewHolder>(layoutId, data) {
    override fun convert(holder: BaseViewHolder, item: PhoneFunctionModel) {
        holder.setImageResource(R.id.iv_function_icon, item.icon)
            .setText(R.id.tv_function_title, item.title)
            .setText(R.id.tv_function_tips, item.tips)
            .setText(R.id.tv_function_button, item.btnText)
        // Set on every bind, so a recycled tile drops a selected state left from its previous
        // item.
        holder.itemView.isSelected = item.tips == type
    }
}
