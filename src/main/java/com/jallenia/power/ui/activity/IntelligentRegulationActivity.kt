/*
 * Shows the intelligent-regulation layout through AdBaseActivity. The back control finishes the
 * activity, and no data is observed.
 */
package com.jallenia.power.ui.activity

import com.cssf.superpower.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.databinding.ActivityIntelligentRegulationBinding
import com.jallenia.power.ui.main.AdBaseActivity

class IntelligentRegulationActivity : AdBaseActivity<BaseViewModel<*>, ActivityIntelligentRegulationBinding>() {
    override fun getLayoutId() = R.layout.activity_intelligent_regulation

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
    }

    override fun initDataObserver() {}
}
