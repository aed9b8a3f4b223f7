/*
 * Gathers app-wide helpers that read App.instance: resource flags, permission checks, a tap
 * throttle, and Lottie and transition-overlay playback. The only mutable state is lastClick, which
 * every caller of isFastClick shares. So one accepted tap anywhere blocks taps everywhere for 500
 * ms.
 */
package com.jallenia.power.util

import unnamed.SpecialPermissionUtil
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.cssf.superpower.R
import com.jallenia.power.App
import com.jallenia.power.model.PhoneFunctionModel

object CommonUtil {
    /**
     * Starts at -1000 so the first tap passes: elapsedRealtime is never negative, so now minus
     * -1000 is at least 1000.
     */
    private var lastClick = -1000L

    /** Number of power-hungry apps shown as found. */
    val randomNumbers = (3..9).random()

    /** The tool grid; each result screen drops its own tool by index or title. */
    fun initFunctionData() = mutableListOf(
        PhoneFunctionModel(R.drawable.ic_power_check, "电池体检", "电池状态分析，提高续航", btnText = "立即体检"),
        PhoneFunctionModel(R.drawable.ic_notification_clean, "通知栏清理", "一键还你干净的通知栏", btnText = "立即清理"),
        PhoneFunctionModel(R.drawable.ic_power_settings, "充电保护", "使手机用电达到最佳状态", btnText = "立即保护"),
        PhoneFunctionModel(R.drawable.ic_power_occupy, "手机加速", "不清理将导致手机运行卡顿", btnText = "立即加速"),
        PhoneFunctionModel(R.drawable.ic_power_temp, "电池温度", "温度过高影响手机性能", btnText = "立即降温"),
        PhoneFunctionModel(R.drawable.ic_power_save, "已发现耗电软件", "手机电量消耗较快", btnText = "立即省电"),
        PhoneFunctionModel(R.drawable.ic_cache_clean, "垃圾清理", "垃圾过多影响手机性能", btnText = "立即清理"),
    )

    fun hideClean() = App.instance.resources.getBoolean(R.bool.flag_hide_clean)

    /** True when the tap may act: not a repeat within 500 ms of the last accepted one. */
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Taps at 1000 and 1300 ms: 300 is under 500, so the second tap is refused. lastClick
        // stays at 1000, which lets a tap at 1600 through.
        if (now - lastClick < 500) return false
        lastClick = now
        return true
    }

    /**
     * Only MODE_ALLOWED counts as granted; MODE_DEFAULT and MODE_IGNORED both read as not granted.
     */
    fun checkUsagePermission() = (App.instance.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        .checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), App.instance.packageName) == AppOpsManager.MODE_ALLOWED

    fun notificationListenerEnable() = SpecialPermissionUtil.isEnabled(App.instance)

    fun startPlayLottie(view: LottieAnimationView, loop: Int, jsonName: String) {
        view.setAnimation(jsonName)
        view.repeatCount = loop
        view.playAnimation()
    }

    /** Counts the overlay's progress text up to 100% in 3 s, hides the overlay unless hideSplash is false, then calls back. */
    fun startPlayTransitionLottie(
        activity: Activity, tvSize: TextView, clSplash: ViewGroup, isLite: Boolean = false,
        withInterAd: Boolean = false, hideSplash: Boolean = true, onAnimationComplete: () -> Unit,
    ) {
        val handler = Handler(Looper.getMainLooper())
        // All hundred steps are posted at once, 30 ms apart. The overlay reads 1% at 30 ms and
        // 100% at 3000 ms, when it is hidden and the callback runs.
        for (i in 1..100) handler.postDelayed({
            tvSize.text = "$i%"
            if (i == 100) {
                if (hideSplash) clSplash.visibility = View.GONE
                onAnimationComplete()
            }
        }, i * 30L)
    }

    /**
     * Leaves hideSplash at its default of true, so this overload always hides the overlay before
     * nav runs.
     */
    fun startPlayTransitionLottie(activity: Activity, tvSize: TextView, clSplash: ViewGroup, withInterAd: Boolean, nav: () -> Unit) =
        startPlayTransitionLottie(activity, tvSize, clSplash, false, withInterAd, onAnimationComplete = nav)
}
