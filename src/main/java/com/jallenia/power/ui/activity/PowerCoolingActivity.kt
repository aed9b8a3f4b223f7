/*
 * Shows a battery cooling screen that plays a looping animation and a transition overlay, then
 * offers a grid of shortcuts to other tool screens. initView settles the shortcut list, binds the
 * views, starts the feed ad and builds both adapters over that same list. It then picks one
 * adapter and one layout from the device layout flags. loadData needs the views bound in initView;
 * its transition callback unblocks the back key, hides the splash and starts killing background
 * processes on an IO coroutine.
 */
package com.jallenia.power.ui.activity

import android.os.Build
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.cssf.superpower.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.adapter.AdapterPhoneFunction
import com.jallenia.power.adapter.UniversalPhoneAdapter
import com.jallenia.power.config.CustomDecoration
import com.jallenia.power.databinding.ActivityPowerCoolingBinding
import com.jallenia.power.model.PhoneFunctionModel
import com.jallenia.power.ui.main.AdBaseActivity
import com.jallenia.power.util.CommonUtil
import com.jallenia.power.util.ProcessInfoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActivityLauncher
import unnamed.BuildInfo
import unnamed.DeviceInfo
import unnamed.DeviceLayoutFlags
import unnamed.SystemServices

/**
 * 电池降温页面
 */
class PowerCoolingActivity : AdBaseActivity<BaseViewModel<*>, ActivityPowerCoolingBinding>() {

    /**
     * Assigned from the data binding in initView; loadData reads tvProgress, clSplashLayout and
     * lottieAnimationView, so it must run after initView.
     */
    lateinit var tvProgress: TextView
    lateinit var clSplashLayout: ConstraintLayout
    lateinit var lottieAnimationView: LottieAnimationView
    lateinit var rcvFunction: RecyclerView
    lateinit var ivBack: ImageView
    lateinit var adapterPhoneFunction: AdapterPhoneFunction
    /**
     * Only one of the two adapters is attached to rcvFunction, chosen by the layout flags in
     * initView.
     */
    lateinit var universalPhoneAdapter: UniversalPhoneAdapter

    // 过渡动画播放期间屏蔽返回键
    var backBlocked = true

    /**
     * Starts as the default list; in simple mode initView replaces it before any adapter exists.
     * Both adapters get this list, and their click handlers index it by position, so it must not
     * be reassigned after they are built.
     */
    private var phoneFunctions: MutableList<PhoneFunctionModel> = CommonUtil.initFunctionData()

    override fun getLayoutId(): Int = R.layout.activity_power_cooling

    override fun initDataObserver() {}

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        // Simple mode swaps in a fixed three-entry list of charge protection, battery check and
        // speed-up shortcuts.
        if (DeviceInfo.isSimpleMode()) {
            phoneFunctions = mutableListOf(
                PhoneFunctionModel(
                    icon = R.drawable.ic_power_settings,
                    title = "充电保护",
                    tips = "使手机用电达到最佳状态",
                    detailTips = "立即保护"
                ),
                PhoneFunctionModel(
                    icon = R.drawable.ic_power_check,
                    title = "电池体检",
                    tips = "电池状态分析，提高续航",
                    detailTips = "立即体检"
                ),
                PhoneFunctionModel(
                    icon = R.drawable.ic_power_occupy,
                    title = "手机加速",
                    tips = "不清理将导致手机运行卡顿",
                    detailTips = "立即加速"
                )
            )
            // Keeps only entries whose tips match one of four values. From the three-entry list,
            // charge protection and battery check stay and speed-up is dropped, leaving 2.
            if (CommonUtil.hideClean()) {
                phoneFunctions = phoneFunctions.filter {
                    it.tips == "温度过高影响手机性能" || it.tips == "手机电量消耗较快" || it.tips == "电池状态分析，提高续航" || it.tips == "使手机用电达到最佳状态"
                }.toMutableList()

                // On this channel the charge-protection entry is dropped too, so the simple-mode
                // list goes from 2 entries to 1, battery check alone.
                if (BuildInfo.getChannel() == "003") {
                    phoneFunctions = phoneFunctions.filter {
                        it.tips != "使手机用电达到最佳状态"
                    }.toMutableList()

                }
            }
        }

        ivBack = mDataBinding.ivBack
        tvProgress = mDataBinding.tvProgress
        clSplashLayout = mDataBinding.llSplash
        lottieAnimationView = mDataBinding.lottie

        rcvFunction = mDataBinding.rcvBatteryFunction
        adBridge.startFeed(
            activity = this@PowerCoolingActivity,
            container = mDataBinding.adContainer
        )
        onBackClick()

        // Removes only the first entry titled battery temperature. The break right after remove
        // ends the for-each before its iterator advances again over the changed list.
        for (model in phoneFunctions) {
            if (model.title == "电池温度") {
                phoneFunctions.remove(model)
                break
            }
        }

        // The adapter receives the phoneFunctions reference, so the list must be final by this
        // point for click positions to line up.
        adapterPhoneFunction = AdapterPhoneFunction(this, phoneFunctions, R.layout.item_phone_function, type = "温度过高影响手机性能")

        // The click handler runs only when CommonUtil.isFastClick() returns true.
        adapterPhoneFunction.setOnItemClickListener { _, _, position ->
            if (CommonUtil.isFastClick()) {
                // Routes by the tips text, not the title. Each known tips value opens its screen
                // with the extra "reward", and a tips value with no branch does nothing.
                when (phoneFunctions[position].tips) {
                    "不清理将导致手机运行卡顿" -> {
                        ActivityLauncher.startCleanTask(
                            this,
                            KillBackgroundAppActivity::class.java,
                            "reward"
                        )
                    }

                    "使手机用电达到最佳状态" -> {
                        ActivityLauncher.start(
                            this,
                            IntelligentRegulationActivity::class.java,
                            "reward"
                        )
                    }

                    "电池状态分析，提高续航" -> {
                        ActivityLauncher.start(
                            this,
                            PowerInspectActivity::class.java,
                            "reward"
                        )
                    }

                    "手机电量消耗较快" -> {
                        ActivityLauncher.startCleanTask(
                            this,
                            PowerSaveActivity::class.java,
                            "reward"
                        )
                    }

                    "垃圾过多影响手机性能" -> {
                        ActivityLauncher.startCleanTask(
                            this,
                            CacheClearActivity::class.java,
                            "reward"
                        )
                    }

                    "一键还你干净的通知栏" -> {
                        ActivityLauncher.start(
                            this,
                            NotificationManagerActivity::class.java,
                            "reward"
                        )
                    }
                }
            }
        }


        // Built over the same list and with the same routing as adapterPhoneFunction; it is used
        // only for the two-column and universal styles.
        universalPhoneAdapter = UniversalPhoneAdapter(this, phoneFunctions, R.layout.item_phone_function, type = "温度过高影响手机性能")

        universalPhoneAdapter.setOnItemClickListener { _, _, position ->
            if (CommonUtil.isFastClick()) {
                when (phoneFunctions[position].tips) {
                    "不清理将导致手机运行卡顿" -> {
                        ActivityLauncher.startCleanTask(
                            this,
                            KillBackgroundAppActivity::class.java,
                            "reward"
                        )
                    }

                    "使手机用电达到最佳状态" -> {
                        ActivityLauncher.start(
                            this,
                            IntelligentRegulationActivity::class.java,
                            "reward"
                        )
                    }

                    "电池状态分析，提高续航" -> {
                        ActivityLauncher.start(
                            this,
                            PowerInspectActivity::class.java,
                            "reward"
                        )
                    }

                    "手机电量消耗较快" -> {
                        ActivityLauncher.startCleanTask(
                            this,
                            PowerSaveActivity::class.java,
                            "reward"
                        )
                    }

                    "垃圾过多影响手机性能" -> {
                        ActivityLauncher.startCleanTask(
                            this,
                            CacheClearActivity::class.java,
                            "reward"
                        )
                    }

                    "一键还你干净的通知栏" -> {
                        ActivityLauncher.start(
                            this,
                            NotificationManagerActivity::class.java,
                            "reward"
                        )
                    }
                }
            }
        }

        // Either style flag gives a 2-column grid. Otherwise simple mode gives a 3-column grid,
        // and the remaining case keeps the default adapter with item spacing added.
        if (DeviceLayoutFlags.isTwoColumnStyle() || DeviceLayoutFlags.isUniversalStyle()) {
            rcvFunction.layoutManager = GridLayoutManager(this, 2)
            rcvFunction.adapter = universalPhoneAdapter
        } else {
            if (DeviceInfo.isSimpleMode()) {
                rcvFunction.layoutManager = GridLayoutManager(this, 3)
                rcvFunction.adapter = adapterPhoneFunction
            } else {
                // No layout manager is set in this branch.
                rcvFunction.adapter = adapterPhoneFunction
                rcvFunction.addItemDecoration(CustomDecoration(10))
            }
        }

        ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Starts the looping cooling animation, then the transition overlay with an interstitial ad.
     */
    override fun loadData() {
        CommonUtil.startPlayLottie(lottieAnimationView, LottieDrawable.INFINITE, "lottie_power_cooling.json")
        // The nav block clears the back-key block, hides the splash and only then starts clearing
        // memory, so until it runs the back key stays blocked.
        CommonUtil.startPlayTransitionLottie(
            this,
            tvProgress,
            clSplashLayout,
            withInterAd = true,
            nav = {
            backBlocked = false
            setSplashVisible(false)
            clearAppMemory()
        })
    }

    /**
     * Sets the same finish handler that initView sets again on ivBack near its end.
     */
    private fun onBackClick() {
        ivBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Runs on Dispatchers.IO, so walking the app list and the per-package system calls stay off
     * the main thread.
     */
    private fun clearAppMemory() {
        launch(Dispatchers.IO) {
            //清理后台，开始清理
            for (bean in ProcessInfoProvider.ProcessInfoSingleton.getInstance().getRunningApps()) {
                // Called once per running app reported by ProcessInfoProvider, identified by its
                // package name.
                SystemServices.getActivityManager().killBackgroundProcesses(bean.apkPackageName)
            }
        }
    }


    /**
     * Only the back key is filtered; every other key goes straight to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the transition plays, returning false without calling super keeps the back
            // press from reaching the default Activity handling.
            if (backBlocked) return false
        }
        return super.onKeyDown(keyCode, event)
    }

}
