/*
 * Shows live battery state on one screen and links to four tool screens. Battery status events
 * arrive on the main thread and update the percentage, a time estimate, a level icon and a
 * charging panel. While charging or full, a refresh posted 1000 ms later reads batteryPowerType
 * from the receiver singleton and picks which charge-mode icon rotates. onLazyLoad starts the ad
 * feed and replays the receiver's last status at once, so the screen fills before the next
 * broadcast. batteryLevelTier and chargeModeIndex hold the last applied state, so views change
 * only when a tier or mode actually changes. Two of the four click handlers wait on a
 * storage-permission check that calls them again once the permissions are granted.
 */
package com.jallenia.power.ui.fragment

import android.Manifest
import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import com.jallenia.ad.SQAdBridge
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.databinding.FragmentBatteryBinding
import com.jallenia.power.receiver.BatteryBroadCastReceiver
import com.jallenia.power.ui.activity.CacheClearActivity
import com.jallenia.power.ui.activity.IntelligentRegulationActivity
import com.jallenia.power.ui.activity.PowerSaveActivity
import com.jallenia.power.ui.activity.SecureCheckActivity
import com.jallenia.power.util.CommonUtil
import com.didichuxing.doraemonkit.util.BatteryUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityLauncher
import unnamed.CountdownTimer
import unnamed.ChannelConfig
import unnamed.ListUtil
import unnamed.LoadingDialogHelper
import unnamed.PermissionHelper
import unnamed.RationaleDialogTask
import unnamed.ToastUtil

@Suppress("unused")
class BatteryFragment : BaseLazyFragment<BaseViewModel<*>, FragmentBatteryBinding>() {
    /**
     * Lazy because requireActivity() throws before the fragment is attached; the first access is
     * in onLazyLoad.
     */
    private val adBridge by lazy { SQAdBridge(requireActivity()) }

    companion object {
        fun newInstance(): BatteryFragment {
            val bundle = Bundle()
            val fragment = BatteryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // 上次记录的电池等级档位；用于仅在跨阈值穿越时换图，避免每次广播都 setImageResource
    private var batteryLevelTier = -1


    override val isImmersive: Boolean
        get() = true


    override fun isEventBusEnabled(): Boolean = true

    override fun getLayoutId(): Int {
        return com.cssf.superpower.R.layout.fragment_battery
    }


    /**
     * When hideClean() is true, the clean entry is swapped for a filler view. For channel code
     * "003", the check entry, the protect entry and the filler are hidden too, which leaves only
     * the discover entry.
     */
    override fun initView() {
        if (CommonUtil.hideClean()) {
            binding.clearHideLayout.visibility = View.GONE
            binding.clearFillView.visibility = View.VISIBLE
            if (ChannelConfig.channelCode() == "003") {
                binding.checkHideLayout.visibility = View.GONE
                binding.clearFillView.visibility = View.GONE
                binding.protectHideLayout.visibility = View.GONE
            }
        }

        binding.clearText.setOnClickListener { onCacheClearClick(it) }
        binding.checkText.setOnClickListener { onSecureCheckClick(it) }
        binding.protectText.setOnClickListener { onIntelligentRegulationClick(it) }
        binding.discoverText.setOnClickListener { onPowerSaveClick(it) }
    }


    override fun initData() {
    }

    /**
     * The charge mode last applied to the icons. -1 means no mode and is also the start value, so
     * the first real mode always starts an animation.
     */
    private var chargeModeIndex = -1
    /**
     * Returning early on an unchanged mode keeps the current rotation running through the
     * once-a-second refreshes instead of restarting it. A repeated -1 must still hide the tips,
     * because every status event first sets batteryTipsText to VISIBLE. This method never sets the
     * tips back to VISIBLE itself; the event handler does that.
     */
    private fun updateChargeMode(chargeMode: Int) {
        if (chargeMode == chargeModeIndex) {
            if (chargeMode == -1) {
                binding.batteryTipsText.visibility = View.GONE
            }
            return
        }
        chargeModeIndex = chargeMode
        val animation =
            AnimationUtils.loadAnimation(requireContext(), com.cssf.superpower.R.anim.rotate_anim)
        animation.interpolator = LinearInterpolator()
        // All three icons are stopped before one is chosen, so at most one icon rotates. Example:
        // going from mode 0 to mode 2 stops bgFastIcon and starts bgRecyclerIcon.
        if (binding.bgFastIcon.animation != null) {
            binding.bgFastIcon.animation.cancel()
            binding.bgFastIcon.clearAnimation()
        }
        if (binding.bgRecyclerIcon.animation != null) {
            binding.bgRecyclerIcon.animation.cancel()
            binding.bgRecyclerIcon.clearAnimation()
        }
        if (binding.bgSlowIcon.animation != null) {
            binding.bgSlowIcon.animation.cancel()
            binding.bgSlowIcon.clearAnimation()
        }
        var animView: View? = null
        // 0 rotates the fast icon, 1 the slow icon and 2 the recycler icon, each with its own tip
        // text. Any other value hides the tips and leaves animView null, so no icon turns.
        when (chargeMode) {
            0 -> {
                animView = binding.bgFastIcon
                binding.batteryTipsText.text =
                    "快速充电：当手机电量低于80%时，为提高充电效率，在安全允许范围内以最快的速度为手机充电。"
            }

            1 -> {
                animView = binding.bgSlowIcon
                binding.batteryTipsText.text =
                    "涓流充电：当手机电量即将充满时，电压已达到峰值，减小电流以保护电池。"
            }

            2 -> {
                animView = binding.bgRecyclerIcon
                binding.batteryTipsText.text =
                    "循环充电：当手机电量充满后，仍以较小电流为手机充电，确保电子保持流动，延长电池使用寿命。"
            }

            else -> binding.batteryTipsText.visibility = View.GONE
        }
        animView?.startAnimation(animation)
    }

    /**
     * Also called directly from onLazyLoad. FULL and CHARGING both count as charging and schedule
     * a charge-mode refresh 1000 ms later. Every other status shows the discharge estimate and
     * resets the charge mode to -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerBatteryStatusEventBus(batteryStatus: BatteryUtils.Status) {

        binding.batteryTipsText.visibility = View.VISIBLE
        var charging = false
        when (batteryStatus.status) {
            BatteryManager.BATTERY_STATUS_FULL -> {
                binding.tipsText.text = "已充满，请及时移除充电器"
                binding.timeLayout.visibility = View.INVISIBLE
                // The refresh reads batteryPowerType when it runs, one second after the event, not
                // at the moment the event arrived.
                binding.root.postDelayed({ postRefreshFull() }, 1000)
                charging = true
            }

            BatteryManager.BATTERY_STATUS_CHARGING -> {
                val percentage = BatteryBroadCastReceiver.getInstance().batteryPercentage
                // A charging status at 100 percent is shown the same way as FULL.
                if (percentage == 100) {
                    binding.tipsText.text = "已充满，请及时移除充电器"
                    binding.timeLayout.visibility = View.INVISIBLE
                } else {
                    binding.tipsText.text = "当前正在充电，充满预计"
                    // Example: 135 minutes gives 2 hours and 15 minutes. Zero or negative totals
                    // hide the time row.
                    val totalMinutes = CountdownTimer.remainingMinutes()
                    val hour = totalMinutes / 60
                    val minute = totalMinutes % 60
                    if (hour <= 0 && minute <= 0) {
                        binding.timeLayout.visibility = View.INVISIBLE
                    } else {
                        binding.hoursText.text = hour.toString()
                        binding.minutesText.text = minute.toString()
                        binding.timeLayout.visibility = View.VISIBLE
                    }
                }
                binding.root.postDelayed({ postRefresh() }, 1000)
                charging = true
            }

            else -> {
                binding.tipsText.text = "当前正在耗电，可用预计"
                // Unlike the charging branch, this branch always shows the row, even when the
                // value is 0 hours and 0 minutes.
                val totalMinutes = CountdownTimer.remainingMinutes()
                val hour = totalMinutes / 60
                val minute = totalMinutes % 60
                binding.hoursText.text = hour.toString()
                binding.minutesText.text = minute.toString()
                binding.timeLayout.visibility = View.VISIBLE
                binding.batteryTipsText.visibility = View.GONE
                updateChargeMode(-1)
            }
        }
        binding.powerText.text = "${batteryStatus.level}"
        updateBatteryIcon(batteryStatus.level)
        setPanelVisible(charging)

        // Reset from CommonUtil.randomNumbers on every status event.
        binding.discoverTitle.text = "${CommonUtil.randomNumbers}个"
    }

    /** 充电或已充满时展示充电视图，否则展示未充电图标 */
    private fun setPanelVisible(charging: Boolean) {
        if (charging) {
            binding.batteryChargingIcon.visibility = View.VISIBLE
            binding.batteryNoChargingIcon.visibility = View.GONE
        } else {
            binding.batteryChargingIcon.visibility = View.GONE
            binding.batteryNoChargingIcon.visibility = View.VISIBLE
        }
    }

    private fun postRefresh() {
        val chargeMode = BatteryBroadCastReceiver.getInstance()
            .batteryPowerType
        updateChargeMode(chargeMode)
    }

    private fun postRefreshFull() {
        val chargeMode = BatteryBroadCastReceiver.getInstance().batteryPowerType
        updateChargeMode(chargeMode)
    }


    private fun onSecureCheckClick(view: View?) {
        // The first tap without permission returns here while the request is still pending. The
        // lambda runs this same handler again after the user grants access, and on that second
        // call the check passes and the activity starts.
        if(!checkStoragePermission(requireActivity()) { onSecureCheckClick(view) }) return
        ActivityLauncher.start(requireContext(), SecureCheckActivity::class.java, "full")
    }


    /**
     * No permission gate here, and ActivityLauncher.open is used instead of start.
     */
    private fun onIntelligentRegulationClick(view: View?) {
        ActivityLauncher.open(requireContext(), IntelligentRegulationActivity::class.java,"full")
    }


    private fun onPowerSaveClick(view: View?) {
        ActivityLauncher.open(requireContext(), PowerSaveActivity::class.java,"full")
    }

    /**
     * Returns true only when both permissions are already granted at call time. When a request is
     * started it returns false at once, because onResult runs later. The caller then stops, and
     * onGranted runs once the user grants them.
     */
    private fun checkStoragePermission(activity: FragmentActivity, onGranted: () -> Unit): Boolean {
        var isGranted = false
        val permissions = ListUtil.asArrayList(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (PermissionHelper.isGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
            && PermissionHelper.isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            isGranted = true
        }
        if (!isGranted) {
            // Dismissed in onResult whether or not the permissions were granted.
            val showStorageDialog =
                LoadingDialogHelper.create(activity, 2)
            // Both permissions are requested together. The rationale dialog always receives the
            // full list rather than deniedList. If any permission is denied, a toast asks for
            // storage access and onGranted is not called.
            PermissionHelper.request(activity)
                .permissions(permissions)
                .onRationale { scope, deniedList ->
                    scope.showRationale(
                        RationaleDialogTask(
                            activity,
                            permissions
                        )
                    )
                }
                .onResult { allGranted, _, _ ->
                    showStorageDialog.dismiss()
                    if (allGranted) {
                        isGranted = true
                        onGranted()
                    } else {
                        ToastUtil.showToast("请授予存储权限")
                    }
                }
        }
        return isGranted
    }


    private fun onCacheClearClick(view: View?) {
        if(!checkStoragePermission(requireActivity()) { onCacheClearClick(view) }) return
        ActivityLauncher.start(requireContext(), CacheClearActivity::class.java,"full")
    }

    /**
     * 根据电量百分比更新电池头图。仅在档位变化时换图，避免每次电池广播都重新 setImageResource。
     */
    private fun updateBatteryIcon(level: Int) {
        // Example: level 85 gives tier 3 (lottie_battery_90), 21 gives tier 1 and 20 gives tier 0.
        // Any level of 90 or more, up to 100, gives tier 4.
        val tier = when {
            level >= 90 -> 4
            level >= 80 -> 3
            level >= 50 -> 2
            level >= 21 -> 1
            else -> 0   // <=20
        }
        // batteryLevelTier starts at -1, which matches no tier, so the first call always sets an
        // image.
        if (batteryLevelTier == tier) return
        batteryLevelTier = tier
        when (tier) {
            4 -> binding.batteryIcon.setImageResource(com.cssf.superpower.R.drawable.lottie_battery_100)
            3 -> binding.batteryIcon.setImageResource(com.cssf.superpower.R.drawable.lottie_battery_90)
            2 -> binding.batteryIcon.setImageResource(com.cssf.superpower.R.drawable.lottie_battery_80)
            1 -> binding.batteryIcon.setImageResource(com.cssf.superpower.R.drawable.lottie_battery_50)
            else -> binding.batteryIcon.setImageResource(com.cssf.superpower.R.drawable.lottie_battery_20)
        }
    }

    /**
     * When the receiver has no stored status yet, the views stay unset until the first EventBus
     * event arrives.
     */
    override fun onLazyLoad() {
        adBridge.startFeed(requireActivity(), binding.adFrame)
        BatteryBroadCastReceiver.getInstance().statusBattery?.apply {
            registerBatteryStatusEventBus(this) //立即刷新
        }

    }

    fun onScreenRefresh() {
    }
}
