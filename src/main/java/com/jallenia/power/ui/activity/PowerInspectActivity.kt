/*
 * Shows a battery-inspection screen: a transition animation plays over a splash layer, and then
 * the screen shows voltage, charge status, capacity, temperature and a list of function cards that
 * open other activities. initView binds the views, starts a feed ad and starts the transition.
 * When the transition ends, back is unblocked and a reward or full-screen ad may be launched,
 * chosen by the "adType" intent extra. loadData builds the card list for the device type, fills
 * the battery texts, and chooses the adapter and layout from the fold, landscape and tablet flags.
 * backBlocked, resumeAllowed and adShown are shared by the transition callback, onStop and
 * onResume, so the ad starts once.
 */
package com.jallenia.power.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.BatteryManager
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.cssf.superpower.R
import com.jallenia.ad.SQAdManager
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.adapter.AdapterPhoneFunction
import com.jallenia.power.adapter.UniversalPhoneAdapter
import com.jallenia.power.config.CustomDecoration
import com.jallenia.power.databinding.ActivityPowerInspectBinding
import com.jallenia.power.model.PhoneFunctionModel
import com.jallenia.power.receiver.BatteryBroadCastReceiver
import com.jallenia.power.ui.main.AdBaseActivity
import com.jallenia.power.util.CommonUtil
import com.didichuxing.doraemonkit.util.BatteryUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityLauncher
import unnamed.AppConfig
import unnamed.BatteryCapacity
import unnamed.DeviceLayoutFlags
import unnamed.ExperimentConfig
import unnamed.NumberFormatter
import unnamed.PermissionHelper
import unnamed.RewardFlow

/**
 * 充电检测页面（动画+跳转）
 */
class PowerInspectActivity : AdBaseActivity<BaseViewModel<*>, ActivityPowerInspectBinding>() {

    lateinit var lottieAnimationView: LottieAnimationView
    lateinit var powerGoodLottie: LottieAnimationView
    lateinit var splashLayout: ConstraintLayout
    lateinit var rcvFunction: RecyclerView
    lateinit var tvProgress: TextView
    lateinit var tipsText: TextView
    /**
     * Assigned in loadData and passed to both adapters; both click handlers index into it by the
     * clicked position.
     */
    lateinit var data: MutableList<PhoneFunctionModel>
    lateinit var ivBack: ImageView
    lateinit var tvProlong: TextView
    lateinit var adapterPhoneFunction: AdapterPhoneFunction
    lateinit var universalPhoneAdapter: UniversalPhoneAdapter
    private var temperatureText: TextView? = null
    private var capacityText: TextView? = null
    private var chargeStatusText: TextView? = null
    private var voltageText: TextView? = null
    /**
     * Stays true until the transition completion callback runs; while true, onKeyDown ignores back
     * and onStop clears resumeAllowed.
     */
    var backBlocked = true
    /**
     * Cleared by onStop during the transition, so the completion callback skips the ad while the
     * screen is stopped; onResume then shows it and sets this back to true.
     */
    var resumeAllowed = true
    /**
     * Set before the ad call; once true, onResume returns early, so coming back from the ad does
     * not start another one.
     */
    private var adShown = false

    override fun getLayoutId(): Int = R.layout.activity_power_inspect

    override fun initDataObserver() {}

    override fun initView() {
        checkAdTypeExtra()
        tvProgress = mDataBinding.tvProgress
        powerGoodLottie = mDataBinding.ivPowerGood
        lottieAnimationView = mDataBinding.lottie
        splashLayout = mDataBinding.llSplash
        tipsText = mDataBinding.tvTips
        rcvFunction = mDataBinding.rcvBatteryFunction
        capacityText = mDataBinding.tvCapacity
        voltageText = mDataBinding.tvVoltage
        chargeStatusText = mDataBinding.tvChargeStatus
        temperatureText = mDataBinding.tvTemperature
        tvProlong = mDataBinding.tvProlong
        ivBack = mDataBinding.ivBack
        // The feed ad is started before the transition, so it loads into adContainer while the
        // splash layer is still on screen.
        getAdBridge().startFeed(this, mDataBinding.adContainer)
        CommonUtil.startPlayTransitionLottie(
            this, tvProgress, splashLayout
        ) {
            // The completion callback runs in this order: hide the splash, allow back, then start
            // the ad only if the activity was not stopped during the transition.
            setSplashVisible(false)
            backBlocked = false
            if (resumeAllowed) showAdAfterTransition()
        }
    }

    private fun checkAdTypeExtra() {
        when (intent.getStringExtra("adType")) {
            "reward" -> {}
            "full" -> {}
        }
    }

    @SuppressLint("SetTextI18n")
    override fun loadData() {
        super.loadData()
        // Tablets get a fixed list of three cards; other devices take the shared list from
        // CommonUtil without its first entry.
        if (AppConfig.isTablet()) {
            data = mutableListOf(
                // 充电保护
                PhoneFunctionModel(
                    resId = R.drawable.ic_power_settings,
                    name = "充电保护",
                    tips = "使手机用电达到最佳状态",
                    buttonText = "立即保护"
                ),
                // 手机加速
                PhoneFunctionModel(
                    resId = R.drawable.ic_power_occupy,
                    name = "手机加速",
                    tips = "不清理将导致手机运行卡顿",
                    buttonText = "立即加速"
                ),
                // 耗电分析
                PhoneFunctionModel(
                    resId = R.drawable.ic_power_consume,
                    name = "耗电分析",
                    tips = "电量详情",
                    buttonText = "立即分析"
                )
            )
            // The filter keeps only whitelisted tips. Of the three tablet cards, only
            // "使手机用电达到最佳状态" passes, so one card remains; with variant "003" that card is also
            // removed and the list is empty.
            if (CommonUtil.hideClean()) {
                // 隐藏清理类功能，只保留以下几项
                data = data.filter { it.tips == "温度过高影响手机性能" || it.tips == "手机电量消耗较快" || it.tips == "电池状态分析，提高续航" || it.tips == "使手机用电达到最佳状态" }.toMutableList()
                if (ExperimentConfig.variantCode() == "003"){
                    data = data.filter { it.tips != "使手机用电达到最佳状态" }.toMutableList()
                }
            }
        } else {
            data = CommonUtil.initFunctionData()
            // removeAt(0) throws IndexOutOfBoundsException if initFunctionData returns an empty
            // list.
            data.removeAt(0)
        }

        voltageText?.text = NumberFormatter.formatDecimal(BatteryBroadCastReceiver.getBatteryInfo().batteryVoltage, 3) + "V"
        // Any status other than 1 or 4, including unknown ones, shows 未充电.
        when (BatteryBroadCastReceiver.getBatteryInfo().batteryStatus) {
            1    -> chargeStatusText?.text = "充电中"
            4    -> chargeStatusText?.text = "已充满"
            else -> chargeStatusText?.text = "未充电"
        }
        capacityText?.text = "${BatteryCapacity.getCapacity(this)} mAh"
        temperatureText?.text = "${BatteryBroadCastReceiver.getBatteryInfo().batteryTemp} C°"

        CommonUtil.startPlayLottie(lottieAnimationView, LottieDrawable.INFINITE, "lottie_power_check.json")

        // Cards are routed by their exact tips text, not by name or position; a tips value with no
        // branch below does nothing. A click goes on only when CommonUtil.isFastClick() returns
        // true.
        adapterPhoneFunction =
            AdapterPhoneFunction(this, data, R.layout.item_phone_function, "电池状态分析，提高续航")
        adapterPhoneFunction.setOnItemClickListener { _, _, position ->
            if (!CommonUtil.isFastClick()) return@setOnItemClickListener
            val func = data[position]
            when (func.tips) {
                "不清理将导致手机运行卡顿" -> ActivityLauncher.startActivityWithType(
                    this,
                    KillBackgroundAppActivity::class.java,
                    "reward"
                )

                "手机电量消耗较快" -> ActivityLauncher.startActivityWithType(
                    this,
                    PowerSaveActivity::class.java,
                    "reward"
                )

                "电量详情" -> if (!CommonUtil.checkUsagePermission()) {
                    // Without usage permission, the launch of PowerDetailActivity runs from the
                    // callback given to requestPermission; with permission, it starts directly.
                    PermissionHelper.requestPermission(false, "使用情况", this, {
                        ActivityLauncher.startActivityWithType(
                            this,
                            PowerDetailActivity::class.java,
                            "null"
                        )
                    })
                } else {
                    ActivityLauncher.startActivityWithType(
                        this,
                        PowerDetailActivity::class.java,
                        "null"
                    )
                }

                "使手机用电达到最佳状态" -> ActivityLauncher.startActivityWithAd(
                    this,
                    IntelligentRegulationActivity::class.java,
                    "reward"
                )

                "垃圾过多影响手机性能" -> ActivityLauncher.startActivityWithType(
                    this,
                    CacheClearActivity::class.java,
                    "reward"
                )

                "温度过高影响手机性能" -> ActivityLauncher.startActivityWithType(
                    this,
                    PowerCoolingAnimationActivity::class.java,
                    "reward"
                )

                "一键还你干净的通知栏" -> ActivityLauncher.startActivityWithAd(
                    this,
                    NotificationManagerActivity::class.java,
                    "reward"
                )
            }
        }
        // Gets the same list and the same fourth argument as adapterPhoneFunction; it is used only
        // for the two-column layout.
        universalPhoneAdapter =
            UniversalPhoneAdapter(this, data, R.layout.item_phone_function, "电池状态分析，提高续航")
        // The same routing for the two-column layout.
        universalPhoneAdapter.setOnItemClickListener { _, _, position ->
            if (!CommonUtil.isFastClick()) return@setOnItemClickListener
            val func = data[position]
            when (func.tips) {
                "电量详情" -> if (!CommonUtil.checkUsagePermission()) {
                    PermissionHelper.requestPermission(false, "使用情况", this, {
                        ActivityLauncher.startActivityWithType(
                            this,
                            PowerDetailActivity::class.java,
                            "null"
                        )
                    })
                } else {
                    ActivityLauncher.startActivityWithType(
                        this,
                        PowerDetailActivity::class.java,
                        "null"
                    )
                }

                "不清理将导致手机运行卡顿" -> ActivityLauncher.startActivityWithType(
                    this,
                    KillBackgroundAppActivity::class.java,
                    "reward"
                )

                "手机电量消耗较快" -> ActivityLauncher.startActivityWithType(
                    this,
                    PowerSaveActivity::class.java,
                    "reward"
                )

                "使手机用电达到最佳状态" -> ActivityLauncher.startActivityWithAd(
                    this,
                    IntelligentRegulationActivity::class.java,
                    "reward"
                )

                "垃圾过多影响手机性能" -> ActivityLauncher.startActivityWithType(
                    this,
                    CacheClearActivity::class.java,
                    "reward"
                )

                "温度过高影响手机性能" -> ActivityLauncher.startActivityWithType(
                    this,
                    PowerCoolingAnimationActivity::class.java,
                    "reward"
                )

                "一键还你干净的通知栏" -> ActivityLauncher.startActivityWithAd(
                    this,
                    NotificationManagerActivity::class.java,
                    "reward"
                )
            }
        }

        // Fold or landscape takes precedence over tablet: for example, a landscape tablet gets two
        // columns with universalPhoneAdapter rather than three.
        if (DeviceLayoutFlags.isFolded || DeviceLayoutFlags.isLandscape) {
            rcvFunction.layoutManager = GridLayoutManager(this, 2)
            rcvFunction.adapter = universalPhoneAdapter
        } else {
            if (AppConfig.isTablet()) {
                rcvFunction.layoutManager = GridLayoutManager(this, 3)
                rcvFunction.adapter = adapterPhoneFunction
            } else {
                // This branch sets no layout manager in code; it only adds CustomDecoration(8) to
                // the RecyclerView.
                rcvFunction.addItemDecoration(CustomDecoration(8))
                rcvFunction.adapter = adapterPhoneFunction
            }
        }

        tvProlong.setOnClickListener {
            // Opens without an adType extra.
            startActivity(Intent(this, BatteryProlongActivity::class.java))
        }

        // Calls the subscriber directly with the cached status, so the texts set above are
        // rewritten at once with the platform-constant mapping, without waiting for the next
        // event.
        if (BatteryBroadCastReceiver.getBatteryInfo().statusBattery != null) {
            registerBatteryStatusEventBus(BatteryBroadCastReceiver.getBatteryInfo().statusBattery!!)
        }

        ivBack.setOnClickListener { finish() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false skips the default back handling while the transition still plays.
        if (keyCode == KeyEvent.KEYCODE_BACK && backBlocked) return false
        return super.onKeyDown(keyCode, event)
    }

    private fun showAdAfterTransition() {
        // While SQAdManager reports a re-splash, the check is tried again every 1000 ms on
        // mHandler until it clears.
        if (SQAdManager.isReSplash()) {
            // 重新开屏时延迟后再试
            mHandler.postDelayed({ showAdAfterTransition() }, 1000)
        } else {
            // Set even when adType is missing or unmatched, so onResume never retries in that
            // case.
            adShown = true
            when (intent.getStringExtra("adType")) {
                "reward" -> getAdBridge().startRewardVideo(this@PowerInspectActivity, { RewardFlow.rewardAction()(this@PowerInspectActivity) })
                "full"   -> getAdBridge().startFull(this@PowerInspectActivity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Trace: the user leaves during the transition, onStop clears resumeAllowed, and the
        // transition ends unseen. On return, backBlocked is false, so the ad starts here. If the
        // user returns before the transition ends, only resumeAllowed is reset, and the callback
        // starts the ad.
        if (adShown) return
        if (!resumeAllowed) {
            if (!backBlocked) showAdAfterTransition()
            resumeAllowed = true
        }
    }

    /**
     * Only a stop during the transition matters; after it, backBlocked is false and resumeAllowed
     * stays as it is.
     */
    override fun onStop() { super.onStop(); if (backBlocked) resumeAllowed = false }
    override fun shouldShowAd(): Boolean = true

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerBatteryStatusEventBus(it: BatteryUtils.Status) {
        // The voltage text is replaced only when the cached voltage string is non-empty; otherwise
        // the previous text stays.
        val vStr = BatteryBroadCastReceiver.getBatteryInfo().batteryVoltage
        if (vStr.isNotEmpty()) voltageText?.text = NumberFormatter.formatDecimal(vStr, 3) + "V"
        // This is the platform status, not the value one less (1 and 4) that getBatteryInfo gives
        // in loadData.
        when (it.status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> chargeStatusText?.text = "充电中"
            BatteryManager.BATTERY_STATUS_FULL     -> chargeStatusText?.text = "已充满"
            else -> chargeStatusText?.text = "未充电"
        }
        // Capacity and temperature are read again on each event, not only the status.
        capacityText?.text = "${BatteryCapacity.getCapacity(this)} mAh"
        temperatureText?.text = "${BatteryBroadCastReceiver.getBatteryInfo().batteryTemp} C°"
    }
}
