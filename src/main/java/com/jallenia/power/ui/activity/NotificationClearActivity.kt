/*
 * Shows the screen reached after notification clearing: it plays a Lottie animation and a
 * transition, shows the cleared count passed in the notificationSize extra, starts a feed ad and
 * lists follow-up phone functions. loadData relies on the views that initView binds from
 * mDataBinding, so initView has to have run first. loadData builds one shared PhoneFunctionModel
 * list and two adapters over it, then attaches only one of them, depending on the device type.
 * Tapping an item opens another activity chosen by the item's tips text. backBlocked, cleared by
 * the transition callback, decides whether onKeyDown passes the back key on.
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
import com.cssf.superpower.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.adapter.AdapterPhoneFunction
import com.jallenia.power.adapter.UniversalPhoneAdapter
import com.jallenia.power.databinding.ActivityNotificationClearBinding
import com.jallenia.power.model.PhoneFunctionModel
import com.jallenia.power.ui.main.AdBaseActivity
import com.jallenia.power.util.CommonUtil
import unnamed.ActivityLauncher
import unnamed.DeviceLayoutFlags

class NotificationClearActivity: AdBaseActivity<BaseViewModel<*>,ActivityNotificationClearBinding>(){
    /**
     * Grid variant over data, attached only on fold or tablet devices.
     */
    lateinit var universalPhoneAdapter: UniversalPhoneAdapter
    /**
     * List variant over data, attached on all other devices.
     */
    lateinit var adapterPhoneFunction: AdapterPhoneFunction

    // The back key is ignored until the transition animation has finished.
    var backBlocked = true

    lateinit var lottieAnimationView:LottieAnimationView
    lateinit var powerGoodAnimation:LottieAnimationView
    lateinit var clSplashLayout: ConstraintLayout
    lateinit var rcvFunction:RecyclerView
    lateinit var tvPrecentage:TextView
    lateinit var sizeText:TextView
    lateinit var tvProgress:TextView
    lateinit var ivBack:ImageView
    /**
     * Shared by both adapters, so the click position indexes straight into this list.
     */
    lateinit var data:MutableList<PhoneFunctionModel>
    override fun getLayoutId(): Int  = R.layout.activity_notification_clear

    override fun initView() {
        lottieAnimationView = mDataBinding.lvBody
        powerGoodAnimation = mDataBinding.ivPowerGood
        lottieAnimationView.setAnimation("lottie_notification_clear.json")
        lottieAnimationView.playAnimation()
        clSplashLayout = mDataBinding.clSplash
        rcvFunction = mDataBinding.rcvBatteryFunction
        tvPrecentage = mDataBinding.tvPercentage
        sizeText = mDataBinding.tvSize
        tvProgress = mDataBinding.tvProgress
        ivBack = mDataBinding.ivBack

        // The callback runs once the transition finishes; it clears isBackgroundStatic and
        // backBlocked, so back presses before that point are dropped.
        CommonUtil.startPlayTransitionLottie(
            this, tvProgress, clSplashLayout, true
        ) {
            isBackgroundStatic = false
            backBlocked = false
        }
        // If the extra is absent, size is null and Kotlin string concatenation inserts the text
        // null into the message.
        var size = intent.getStringExtra("notificationSize")
        tvPrecentage.text="已清理"+size+"条垃圾通知";
        // Loads a feed ad into adContainer from the activity's ad bridge.
        getAdBridge().startFeed(
            this@NotificationClearActivity,
            mDataBinding.adContainer
        )

    }

    override fun initDataObserver() {

    }
    @RequiresApi(Build.VERSION_CODES.M)
    override fun loadData() {

        // Removing index 1 drops the second function entry; this throws if initFunctionData
        // returns fewer than two items.
        data=CommonUtil.initFunctionData()
        data.removeAt(1)

        adapterPhoneFunction=
            AdapterPhoneFunction(this,data,R.layout.item_phone_function)
        // The click only goes ahead when CommonUtil.isFastClick() returns true. The item's tips
        // text is matched against six fixed strings: the first two open their screen with
        // launchActivity, the other four with launchActivityWithReward. Each launch passes
        // "reward", and text matching no branch does nothing.
        adapterPhoneFunction.setOnItemClickListener { _, _, position ->
            if (!CommonUtil.isFastClick()) return@setOnItemClickListener
            when(data[position].tips){
                "使手机用电达到最佳状态"->{
                    ActivityLauncher.launchActivity(
                        this,
                        IntelligentRegulationActivity::class.java,"reward"
                    )
                }
                "电池状态分析，提高续航"->{
                    ActivityLauncher.launchActivity(
                        this,
                        PowerInspectActivity::class.java,"reward"
                    )
                }
                "垃圾过多影响手机性能"->{
                    ActivityLauncher.launchActivityWithReward(
                        this,
                        CacheClearActivity::class.java,"reward"
                    )
                }
                "不清理将导致手机运行卡顿"->{
                    ActivityLauncher.launchActivityWithReward(
                        this,
                        KillBackgroundAppActivity::class.java,"reward"
                    )
                }
                "温度过高影响手机性能"->{
                    ActivityLauncher.launchActivityWithReward(
                        this,
                        PowerCoolingAnimationActivity::class.java,"reward"
                    )
                }
                "手机电量消耗较快"->{
                    ActivityLauncher.launchActivityWithReward(
                        this,
                        PowerSaveActivity::class.java,"reward"
                    )
                }
            }
        }
        universalPhoneAdapter= UniversalPhoneAdapter(this,data,R.layout.item_phone_function)
        // Uses the same tips-to-activity mapping as the list adapter, so a change to one when
        // block must be made in both.
        universalPhoneAdapter.setOnItemClickListener { _, _, position ->
            if (!CommonUtil.isFastClick()) return@setOnItemClickListener
            when(data[position].tips){
                "使手机用电达到最佳状态"->{
                    ActivityLauncher.launchActivity(
                        this,
                        IntelligentRegulationActivity::class.java,"reward"
                    )
                }
                "电池状态分析，提高续航"->{
                    ActivityLauncher.launchActivity(
                        this,
                        PowerInspectActivity::class.java,"reward"
                    )
                }
                "垃圾过多影响手机性能"->{
                    ActivityLauncher.launchActivityWithReward(
                        this,
                        CacheClearActivity::class.java,"reward"
                    )
                }
                "不清理将导致手机运行卡顿"->{
                    ActivityLauncher.launchActivityWithReward(
                        this,
                        KillBackgroundAppActivity::class.java,"reward"
                    )
                }
                "温度过高影响手机性能"->{
                    ActivityLauncher.launchActivityWithReward(
                        this,
                        PowerCoolingAnimationActivity::class.java,"reward"
                    )
                }
                "手机电量消耗较快"->{
                    ActivityLauncher.launchActivityWithReward(
                        this,
                        PowerSaveActivity::class.java,"reward"
                    )
                }
            }
        }

        // Fold and tablet devices get a two-column grid with universalPhoneAdapter. Other devices
        // keep the RecyclerView's existing layout manager and get adapterPhoneFunction.
        if (DeviceLayoutFlags.isFoldDevice() || DeviceLayoutFlags.isTablet()) {
            rcvFunction.layoutManager = GridLayoutManager(this, 2)
            rcvFunction.adapter = universalPhoneAdapter
        } else{
            rcvFunction.adapter = adapterPhoneFunction
        }


        ivBack.setOnClickListener {
            finish()
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While blocked, the back key returns false without calling super.onKeyDown, so the
        // activity's default back handling is skipped. All other keys, and back once unblocked, go
        // through super.
        if (keyCode == KeyEvent.KEYCODE_BACK && backBlocked) return false
        return super.onKeyDown(keyCode, event)
    }



}
