/*
 * Supplies the activity_secure_check layout to AdBaseActivity and makes its ivBack view close the
 * screen through finish(). initDataObserver is empty, so the screen reacts to no data.
 */
package com.jallenia.power.ui.activity

import com.cssf.superpower.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.databinding.ActivitySecureCheckBinding
import com.jallenia.power.ui.main.AdBaseActivity

/** Its layout (with its title) and a back control; nothing more. */
class SecureCheckActivity : AdBaseActivity<BaseViewModel<*>, ActivitySecureCheckBinding>() {
    override fun getLayoutId() = R.layout.activity_secure_check

    override fun initView() {
        mDataBinding.ivBack.setOnClickListener { finish() }
    }

    override fun initDataObserver() {
    }
}
