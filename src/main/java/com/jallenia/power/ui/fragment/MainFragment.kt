/*
 * Home-screen fragment that shows the battery's charge level, charging state, temperature, voltage
 * and capacity, and holds the buttons that open the battery feature screens. initView wires the
 * buttons and, when CommonUtil.hideClean() is true, swaps the full feature layouts for a reduced
 * set. lazyLoadData starts the feed ad and fills the battery views from the
 * BatteryBroadCastReceiver snapshot. After that, BatteryUtils.Status events arrive on the main
 * thread through registerBatteryStatusEventBus. Each onResume also triggers one delayed re-read of
 * temperature and voltage if those views still show placeholders.
 */
package com.jallenia.power.ui.fragment

import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.cssf.superpower.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.App
import com.jallenia.power.databinding.FragmentMainBinding
import com.jallenia.power.receiver.BatteryBroadCastReceiver
import com.jallenia.power.ui.activity.KillBackgroundAppActivity
import com.jallenia.power.ui.activity.PowerCoolingAnimationActivity
import com.jallenia.power.ui.activity.PowerDetailActivity
import com.jallenia.power.ui.activity.PowerInspectActivity
import com.jallenia.power.ui.activity.PowerSaveActivity
import com.jallenia.power.util.CommonUtil
import com.didichuxing.doraemonkit.util.BatteryUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityLauncher
import unnamed.CapacityFormatter
import unnamed.StringUtils
import unnamed.UsagePermissionHelper
import unnamed.ViewStyleHelper
import unnamed.clickNoRepeat

class MainFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMainBinding>() {
    
    companion object {
        /**
         * Builds the fragment with an empty arguments bundle, so nothing is passed in through
         * arguments.
         */
        fun newInstance(): MainFragment {
            val args = Bundle()
            val fragment = MainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var adLoaded = false
    
    fun setAdLoaded(loaded: Boolean) {
        adLoaded = loaded
    }

    /** 首页 feed 广告桥接 */

    private val adBridge by lazy { com.jallenia.ad.SQAdBridge(this@MainFragment.requireActivity()) }

    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Message 0 is sent only from onResume. Each message schedules at most one re-read, so
            // placeholders that last longer than 2 s stay until the next resume or battery event.
            when (msg.what) {
                0 -> {
                    mDataBinding.run {
                        // A length of 3 matches the placeholder "-°C" and a length of 2 matches
                        // "-V", which are the texts initTemperatureAndVoltageView writes when it
                        // has no reading. A real value such as "36.5°C" is longer and skips the
                        // retry.
                        if (mDataBinding.temperatureText.text.length == 3 || mDataBinding.voltageText.text.length == 2) {
                            //电量温度和电压如果为未就绪，2s后再读一次
                            postDelayed({
                                initTemperatureAndVoltageView()
                            }, 2000)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the receiver's cached values, not a fresh system query. An empty or null temperature
     * and an empty or null formatted voltage both fall back to "-", which the handler's length
     * check detects as not ready.
     */
    private fun initTemperatureAndVoltageView() {

        //电池温度
        val bean = BatteryBroadCastReceiver.getInstance()
        val tempStr = bean.batteryTemp
        mDataBinding.temperatureText.text = (tempStr?.takeIf { it.isNotEmpty() } ?: "-") + "°C"

        //电池电压
        val voltageStr = StringUtils.formatNumber(bean.batteryVoltage, 3)
        mDataBinding.voltageText.text = (voltageStr?.takeIf { it.isNotEmpty() } ?: "-") + "V"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun initView() {
        setupClickListeners()
        
        // 应用按钮样式
        ViewStyleHelper.applyStyle(mDataBinding.mustBatteryEfficientAny)
        
        // 检查是否需要隐藏清理功能
        if (CommonUtil.hideClean()) {
            mDataBinding.mustBatteryDetailAny.visibility = View.GONE
            mDataBinding.function1Layout.visibility = View.GONE
            mDataBinding.function2Layout.visibility = View.GONE
            mDataBinding.functionHideLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Every listener uses clickNoRepeat rather than a plain click listener.
     */
    private fun setupClickListeners() {
        // 电池详情文本
        mDataBinding.mustBatteryDetailAny.clickNoRepeat {
            // Usage permission is checked on every click. Without it, the request runs with
            // showDialog = false, and PowerDetailActivity opens only from the onGranted callback.
            if (CommonUtil.checkUsagePermission()) {
                ActivityLauncher.start(requireContext(), PowerDetailActivity::class.java, "full")
            } else {
                UsagePermissionHelper.requestPermission(
                    showDialog = false,
                    useApp = "使用情况",
                    context = requireContext(),
                    onGranted = {
                        ActivityLauncher.start(requireContext(), PowerDetailActivity::class.java, "full")
                    }
                )
            }
        }

        // 电池续航设置
        mDataBinding.mustBatteryEfficientAny.clickNoRepeat {
            // This entry goes through ActivityLauncher.launch, while every other entry uses
            // ActivityLauncher.start.
            ActivityLauncher.launch(requireContext(), PowerSaveActivity::class.java, "full")
        }

        // 电池降温
        mDataBinding.mustPowerCoolingAnimationAny.clickNoRepeat {
            ActivityLauncher.start(requireContext(), PowerCoolingAnimationActivity::class.java, "full")
        }

        // 耗电详情
        mDataBinding.mustPowerDetailAny.clickNoRepeat {
            // Same permission-gated path as the battery detail text above, and it opens the same
            // PowerDetailActivity.
            if (CommonUtil.checkUsagePermission()) {
                ActivityLauncher.start(requireContext(), PowerDetailActivity::class.java, "full")
            } else {
                UsagePermissionHelper.requestPermission(
                    showDialog = false,
                    useApp = "使用情况",
                    context = requireContext(),
                    onGranted = {
                        ActivityLauncher.start(requireContext(), PowerDetailActivity::class.java, "full")
                    }
                )
            }
        }

        // 杀后台
        mDataBinding.mustKillBackgroundAppAny.clickNoRepeat {
            ActivityLauncher.start(requireContext(), KillBackgroundAppActivity::class.java, "full")
        }

        // 充电检测
        mDataBinding.mustPowerInspectAny.clickNoRepeat {
            ActivityLauncher.start(requireContext(), PowerInspectActivity::class.java, "full")
        }

        // 功能隐藏布局 - 跳转到电池降温
        mDataBinding.mustPowerCoolingAnimationHideAny.clickNoRepeat {
            ActivityLauncher.start(requireContext(), PowerCoolingAnimationActivity::class.java, "full")
        }

        // 功能隐藏布局 - 跳转到充电检测
        mDataBinding.mustPowerInspectHideAny.clickNoRepeat {
            ActivityLauncher.start(requireContext(), PowerInspectActivity::class.java, "full")
        }
    }

    /**
     * If a cached status exists, it goes through the same handler that EventBus uses, so all views
     * including charging state are filled. Otherwise only the level text and icon are set from the
     * batteryNow string.
     */
    override fun lazyLoadData() {
        //加载信息流广告
        adBridge.startFeed(requireActivity(), mDataBinding.adFrame)
        val bean = BatteryBroadCastReceiver.getInstance()
        if (bean.statusBattery != null) {
            registerBatteryStatusEventBus(bean.statusBattery!!)
        } else {
            // Removes "%" and trims the result. For example, " 85% " becomes "85", which parses to
            // 85 and selects icon bucket 3.
            val str =
                StringUtils.trim(
                    StringUtils.replace(
                        bean.batteryNow,
                        "%",
                        ""
                    )
                ).toString()
            mDataBinding.powerText.text = str

            val power = try {
                // Any text that does not parse, including an empty string, falls back to 0. That
                // value picks the lowest icon bucket, but powerText still shows the raw string.
                str.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            updateBatteryIcon(power)
        }
    }

    fun initLazyData() {
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        mHandler.sendEmptyMessage(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerBatteryStatusEventBus(it: BatteryUtils.Status) {
        val status = it.status
        // Charging and full both count as charging. Every other status shows the not-charging
        // state.
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        if (isCharging) {
            //更新充电文本
            mDataBinding.run {
                stateText.text = "充电中"
                updateChargingView(true)
            }
        } else {
            //更新未充电文本
            mDataBinding.run {
                stateText.text = "未充电"
                updateChargingView(false)
            }
        }
        //更新电池图标
        updateBatteryIcon(it.level)
        //更新电量
        mDataBinding.powerText.text = it.level.toString()

        //电池温度
        val bean = BatteryBroadCastReceiver.getInstance()
        // Temperature and voltage come from the receiver singleton rather than from the event, and
        // they use the same "-" fallbacks as initTemperatureAndVoltageView.
        val tempStr = bean.batteryTemp
        mDataBinding.temperatureText.text = (tempStr.takeIf { it.isNotEmpty() } ?: "-") + "°C"

        //电池电压
        val voltageStr = StringUtils.formatNumber(bean.batteryVoltage, 3)
        mDataBinding.voltageText.text = (voltageStr.takeIf { it.isNotEmpty() } ?: "-") + "V"

        mDataBinding.capacityText.text = CapacityFormatter.format(App.getBatteryCapacity())
    }

    /**
     * Starts at -1, which matches no bucket, so the first call to updateBatteryIcon always sets an
     * image.
     */
    private var batteryLevel = -1

    /**
     * 更新充电view的显示
     */
    private fun updateChargingView(isCharging: Boolean) {
        if (isCharging) {
            // The lottie animation and the static icon are always shown as opposites.
            mDataBinding.lottieAnimation.visibility = View.VISIBLE
            mDataBinding.batteryNoChargingIcon.visibility = View.GONE
        } else {
            mDataBinding.lottieAnimation.visibility = View.GONE
            mDataBinding.batteryNoChargingIcon.visibility = View.VISIBLE
        }
    }

    private fun updateBatteryIcon(power: Int) {
        // Maps the level to five buckets: 0–20 → 0, 21–49 → 1, 50–79 → 2, 80–89 → 3, and 90 or
        // more → 4. Negative values fall into bucket 0. For example, 65 gives bucket 2, which
        // shows lottie_battery_80.
        val level = when {
            power in 21..49 -> 1
            power < 21 -> 0
            power in 50..79 -> 2
            power in 80..89 -> 3
            else -> 4
        }

        // 只有在level发生变化时才更新
        if (batteryLevel != level) {
            batteryLevel = level
            when (level) {
                0 -> mDataBinding.batteryIcon.setImageResource(R.drawable.lottie_battery_20)
                1 -> mDataBinding.batteryIcon.setImageResource(R.drawable.lottie_battery_50)
                2 -> mDataBinding.batteryIcon.setImageResource(R.drawable.lottie_battery_80)
                3 -> mDataBinding.batteryIcon.setImageResource(R.drawable.lottie_battery_90)
                else -> mDataBinding.batteryIcon.setImageResource(R.drawable.lottie_battery_100)
            }
        }
    }

}
