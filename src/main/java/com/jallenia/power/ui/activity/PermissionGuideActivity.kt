/*
 * Shows a full-screen guide for turning on a permission. It shows a tip containing the app name
 * over a looping Lottie animation, and the close view finishes the activity.
 */
package com.jallenia.power.ui.activity

import android.animation.ValueAnimator
import android.view.View

import com.cssf.superpower.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.databinding.ActivityPermissionGuideBinding

class PermissionGuideActivity :
    BaseActivity<BaseViewModel<*>, ActivityPermissionGuideBinding>() {


    private fun onBackClick(view: View) {
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_permission_guide

    }

    override fun initView() {
        // The app name comes from the `app_name` string in `com.qq.e.R`, not from this module's
        // `R`.
        mViewBind.tvTips.text = "找到${getText(com.qq.e.R.string.app_name)},点击开启"

        mViewBind.lottieGuide.apply {
            setAnimation("lottie_permission_guide_null.json")
            // With infinite repeats the animation loops until the view is gone.
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }

        mViewBind.closeView.setOnClickListener {
            onBackClick(it)
        }
    }

    override fun initDataObserver() {
    }
}
