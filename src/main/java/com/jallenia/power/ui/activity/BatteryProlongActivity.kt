/*
 * Shows the battery-prolong layout. Its one behaviour is the back control, which finishes the
 * activity, and it observes no data.
 */
package com.jallenia.power.ui.activity

import com.cssf.superpower.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.databinding.ActivityBatteryProlongBinding
import com.jallenia.power.ui.main.AdBaseActivity

class BatteryProlongActivity : AdBaseActivity<BaseViewModel<*>, ActivityBatteryProlongBinding>() {
    override fun getLayoutId() = R.layout.activity_battery_prolong

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
    }

    override fun initDataObserver() {}
}
