/*
 * A static start helper lets any activity open this screen without building the intent itself.
 */
package com.jallenia.power.ui.activity

import android.app.Activity
import android.content.Intent
import com.cssf.superpower.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.databinding.ActivityChargingRecordBinding
import com.jallenia.power.ui.main.AdBaseActivity

/** Its layout (with its title) and a back control; nothing more. */
class ChargingRecordActivity : AdBaseActivity<BaseViewModel<*>, ActivityChargingRecordBinding>() {
    companion object {
        /**
         * Launches from the given activity with an explicit intent and no extras, so the screen
         * needs no input.
         */
        fun start(activity: Activity) = activity.startActivity(Intent(activity, ChargingRecordActivity::class.java))
    }

    override fun getLayoutId() = R.layout.activity_charging_record

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
    }

    override fun initDataObserver() {
    }
}
