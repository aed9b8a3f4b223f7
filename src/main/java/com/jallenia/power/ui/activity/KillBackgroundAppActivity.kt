/*
 * Lists apps from a copy of ProcessInfoProvider's appList. The button opens MemoryClearActivity
 * with that list's size.
 */
package com.jallenia.power.ui.activity

import android.content.Intent
import com.cssf.superpower.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.adapter.AdapterKillBackgroundApp
import com.jallenia.power.databinding.ActivityKillBackgroundAppBinding
import com.jallenia.power.ui.main.AdBaseActivity
import com.jallenia.power.util.ProcessInfoProvider

/** Speed-up entry: lists the running background apps; the button opens the result screen. */
class KillBackgroundAppActivity : AdBaseActivity<BaseViewModel<*>, ActivityKillBackgroundAppBinding>() {
    override fun getLayoutId() = R.layout.activity_kill_background_app

    override fun initView() {
        val apps = ProcessInfoProvider.getInstance().appList.toMutableList()
        mDataBinding.rcvApps.adapter = AdapterKillBackgroundApp(apps)
        mDataBinding.ivBack.setOnClickListener { finish() }
        // killedSize is the number of listed apps. adType is forwarded from this activity's own
        // intent and is null when that intent had none.
        mDataBinding.tvKill.setOnClickListener {
            startActivity(Intent(this, MemoryClearActivity::class.java)
                .putExtra("killedSize", apps.size).putExtra("adType", intent.getStringExtra("adType")))
        }
    }

    override fun initDataObserver() {}
}
