package com.jallenia.power.adapter

import android.content.Context
import com.jallenia.power.model.PhoneFunctionModel

/** The same tool grid, used by the two-column layouts. */
class UniversalPhoneAdapter(ctx: Context, data: MutableList<PhoneFunctionModel>, layoutId: Int, type: String = "") :
    AdapterPhoneFunction(ctx, data, layoutId, type)
