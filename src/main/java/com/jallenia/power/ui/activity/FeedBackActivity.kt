/*
 * Shows the feedback layout through AdBaseActivity. The back control finishes the activity, and no
 * observers are registered.
 */
package com.jallenia.power.ui.activity

import com.cssf.superpower.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.databinding.ActivityFeedbackBinding
import com.jallenia.power.ui.main.AdBaseActivity

/** Its layout (with its title) and a back control; nothing more. */
class FeedBackActivity : AdBaseActivity<BaseViewModel<*>, ActivityFeedbackBinding>() {
    override fun getLayoutId() = R.layout.activity_feedback

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
    }

    override fun initDataObserver() {
    }
}
