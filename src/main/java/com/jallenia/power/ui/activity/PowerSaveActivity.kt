/*
 * Runs a battery-saving screen that lists the apps from ProcessInfoProvider and removes them one
 * by one in an animated row, then shows an ad whose type comes from the "adType" intent extra. It
 * also fills a grid of function shortcuts that open other screens. initView fills the row and
 * starts the removal loop once the transition animation ends, and loadData builds the shortcut
 * list. The flags allowBack, resumeReady and adShown are shared by the removal loop, onKeyDown,
 * onStop and onResume. Together they decide when back is allowed and whether the ad is shown right
 * away or on the next resume.
 */
package com.jallenia.power.ui.activity

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieDrawable
import com.cssf.superpower.R
import com.jallenia.ad.SQAdManager
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.adapter.AdapterKillBackgroundApp
import com.jallenia.power.adapter.AdapterPhoneFunction
import com.jallenia.power.adapter.UniversalPhoneAdapter
import com.jallenia.power.config.CustomDecoration
import com.jallenia.power.databinding.ActivityPowerSaveBinding
import com.jallenia.power.model.FileBean
import com.jallenia.power.model.PhoneFunctionModel
import com.jallenia.power.ui.main.AdBaseActivity
import com.jallenia.power.util.CommonUtil
import com.jallenia.power.util.ProcessInfoProvider
import java.util.ArrayList
import java.util.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AbTestConfig
import unnamed.ActivityLauncher
import unnamed.AppDispatchers
import unnamed.DeviceLayoutFlags
import unnamed.FeatureFlags
import unnamed.PermissionDialogHelper
import unnamed.RewardAdHelper

/**
 * 耗电清理
 */

class PowerSaveActivity : AdBaseActivity<BaseViewModel<*>, ActivityPowerSaveBinding>() {

    /**
     * Adapter for the horizontal row of apps being put to sleep, backed by fileList.
     */
    lateinit var adapter: AdapterKillBackgroundApp
    /**
     * Shared with the adapter. The removal loop drains it from the front, so its size falling to
     * zero marks the end state.
     */
    lateinit var fileList: MutableList<FileBean>
    /**
     * Total number of apps added to fileList, used as the denominator of the progress text.
     */
    var processedCount = 0

    lateinit var dataList: MutableList<PhoneFunctionModel>
    lateinit var adapterPhoneFunction: AdapterPhoneFunction
    lateinit var universalPhoneAdapter: UniversalPhoneAdapter

    /**
     * Turned false by onStop while the run is still going, and back to true by onResume. The end
     * state shows the ad at once only while this is true.
     */
    var resumeReady = true
    /**
     * True until fileList empties. While true, onKeyDown does not pass the back key to super.
     */
    var allowBack = true
    /**
     * Set once showConfiguredAd gets past its wait, after which onResume no longer triggers the
     * ad.
     */
    private var adShown = false

    override fun getLayoutId(): Int = R.layout.activity_power_save

    override fun initDataObserver() {
    }

    override fun initView() {

        // Reads the "adType" extra, but neither branch does anything, so this call has no effect
        // on state.
        validateAdType()

        CommonUtil.startPlayLottie(
            mDataBinding.ivPowerGoods, LottieDrawable.INFINITE, if (DeviceLayoutFlags.isSecondaryLayout) {
                "lottie_intelligent_regulation_new.json"
            } else {
                "lottie_intelligent_regulation.json"
            }
        )

        // The list and adapter are built before the coroutine fills the list, so the adapter holds
        // the same list instance that is filled later.
        fileList = ArrayList()
        adapter = AdapterKillBackgroundApp(fileList)
        val appList = ProcessInfoProvider.getInstance().appList
        // Copies each app into fileList and counts it in processedCount. The adapter is only told
        // of the new items when the transition callback calls notifyDataSetChanged.
        launch {
            appList.forEach {

                fileList.add(it)
                processedCount++

            }
        }

        mDataBinding.appListView.addItemDecoration(CustomDecoration(40))
        // A horizontal row that the user cannot scroll, because canScrollHorizontally is
        // overridden to false.
        val linearLayoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        mDataBinding.appListView.layoutManager = linearLayoutManager
        mDataBinding.appListView.adapter = adapter
        CommonUtil.startPlayTransitionLottie(
            this,
            mDataBinding.tvProgress,
            mDataBinding.llSplash,
            true,
            true
        ) {
            // Runs when the transition animation ends. First it refreshes the row so it shows
            // everything added to fileList.
            launch(AppDispatchers.io()) {
                withContext(AppDispatchers.main()) {
                    adapter.notifyDataSetChanged()
                }
                // Number of apps removed so far. For 3 apps the text reads 1/3, then 2/3, then
                // 3/3, about 100 ms apart.
                var count = 0
                // With no app to sleep, the end state comes at once.
                if (fileList.size == 0) withContext(AppDispatchers.main()) {
                    allowBack = false
                    setAdVisible(false)
                    if (resumeReady) showConfiguredAd()
                }

                // Each pass waits 100 ms and drops the head item on the main thread. delay
                // suspends the coroutine, so the UI thread is not held during the wait.
                while (fileList.size > 0) {
                    withContext(AppDispatchers.main()) {
                        delay(100)

                        fileList.removeAt(0)
                        ++count
                        adapter.notifyItemRemoved(0)
                        adapter.notifyDataSetChanged()
                        mDataBinding.appSizeText.text = "正在休眠耗电应用${count}/$processedCount"
                        mDataBinding.sizeText.text = count.toString()
                        // The last removal leads to the same end state as an empty list. Back is
                        // allowed again and the ad runs now, or on the next onResume if onStop has
                        // already cleared resumeReady.
                        if (fileList.size == 0) {
                            allowBack = false
                            setAdVisible(false)
                            if (resumeReady) {
                                showConfiguredAd()
                            }

                        }
                    }
                }
            }
        }

        CommonUtil.startPlayLottie(mDataBinding.lottie, LottieDrawable.INFINITE, "lottie_power_check.json")

        mDataBinding.backIcon.apply {
            setOnClickListener {
                finish()
            }
        }

        // Starts the feed ad inside adContentLayout.
        adBridge.startFeed(this, mDataBinding.adContentLayout)
    }

    override fun loadData() {
        // The non-lite path takes the shared function list, while the lite path builds its own
        // three entries.
        if (!FeatureFlags.isLiteVersion()) {
            // 初始化数据列表
            dataList = CommonUtil.initFunctionData()

            // 移除第一个“已发现”项
            for (model in dataList) {
                // Removes only the first matching entry. The break right after remove is needed,
                // because continuing the for-each over a list that was just changed would throw
                // ConcurrentModificationException.
                if (model.title == "已发现" || model.title == "已发现耗电软件") {
                    dataList.remove(model)
                    break
                }
            }
        } else {
            dataList = mutableListOf(
                PhoneFunctionModel(
                    R.drawable.ic_power_temp,
                    "电池降温",
                    "温度过高影响手机性能",
                    btnText = "立即降温"
                ),
                PhoneFunctionModel(
                    R.drawable.ic_power_occupy,
                    "手机加速",
                    "不清理将导致手机运行卡顿",
                    btnText = "立即加速"
                ),
                PhoneFunctionModel(
                    R.drawable.ic_power_consume,
                    "耗电分析",
                    "电量详情",
                    btnText = "立即分析"
                )
            )

            // Keeps only entries whose tips are in this fixed set. Of the three lite entries, only
            // the "温度过高影响手机性能" one passes, so that becomes the whole list.
            if (CommonUtil.hideClean()) {
                dataList = dataList.filter { model -> model.tips == "温度过高影响手机性能" || model.tips == "手机电量消耗较快" || model.tips == "电池状态分析，提高续航" || model.tips == "使手机用电达到最佳状态" }.toMutableList()
                // Group "003" also drops the "使手机用电达到最佳状态" entry.
                if (AbTestConfig.getInstance().group() == "003") {
                    dataList =
                        dataList.filter { model -> model.tips != "使手机用电达到最佳状态" }.toMutableList()
                }
            }
        }
        if (DeviceLayoutFlags.isPrimaryLayout) {
            // nextInt(50) gives 0 to 49, so the minutes shown range from 20 to 69. For example, 17
            // gives "延长待机时长37分钟". Only the minutes part gets the color span.
            val textRandom = Random().nextInt(50) + 20
            val first = SpannableStringBuilder("延长待机时长")
            val second = SpannableStringBuilder("${textRandom}分钟")
            second.setSpan(
                ForegroundColorSpan(Color.parseColor("#F5D50D")),
                0, second.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 设置延长待机时长文字
            mDataBinding.percentText.text = first.append(second)
        } else if (DeviceLayoutFlags.isSecondaryLayout) {
            val textRandom = Random().nextInt(50) + 20
            val first = SpannableStringBuilder("延长待机时长")
            val second = SpannableStringBuilder("${textRandom}分钟")
            second.setSpan(
                ForegroundColorSpan(Color.parseColor("#30C23F")),
                0, second.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // 设置延长待机时长文字
            mDataBinding.percentText.text = first.append(second)
        } else {
            if (FeatureFlags.isLiteVersion()) {
                val textRandom = Random().nextInt(50) + 20
                val first = SpannableStringBuilder("延长待机时长")
                // This branch puts a space before the minutes, unlike the other layouts.
                val second = SpannableStringBuilder(" ${textRandom}分钟")
                second.setSpan(
                    ForegroundColorSpan(Color.parseColor("#FFDF5F")),
                    0, second.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // 设置延长待机时长文字
                mDataBinding.percentText.text = first.append(second)
            } else {
                // Plain text with no span, using the same 20 to 69 range.
                mDataBinding.percentText.text = "延长待机时长${Random().nextInt(50) + 20}分钟"
            }
        }
        // Both adapters are built after dataList is final, so they share the filtered list.
        adapterPhoneFunction =
            AdapterPhoneFunction(this, dataList, R.layout.item_phone_function)
        // Only proceeds when isFastClick returns true. The target screen is chosen by the item's
        // tips text, not its title, and unknown tips do nothing.
        adapterPhoneFunction.setOnItemClickListener { _, _, position ->
            if (CommonUtil.isFastClick()) {
                when (dataList[position].tips) {
                    "使手机用电达到最佳状态" -> {
                        ActivityLauncher.openWithAd(
                            this,
                            IntelligentRegulationActivity::class.java,
                            "reward"
                        )
                    }
                    "电池状态分析，提高续航" -> {
                        ActivityLauncher.openWithAd(this, PowerInspectActivity::class.java, "reward")
                    }
                    "垃圾过多影响手机性能" -> {
                        ActivityLauncher.open(this, CacheClearActivity::class.java, "reward")
                    }
                    "一键还你干净的通知栏" -> {
                        ActivityLauncher.openWithAd(this, NotificationManagerActivity::class.java, "reward")
                    }
                    "不清理将导致手机运行卡顿" -> {
                        ActivityLauncher.open(this, KillBackgroundAppActivity::class.java, "reward")
                    }
                    "电量详情" -> {
                        // Opens the detail screen directly if usage access is granted. Otherwise
                        // it shows the permission dialog, whose callback opens the same screen.
                        if (CommonUtil.checkUsagePermission()) {
                            ActivityLauncher.open(this, PowerDetailActivity::class.java, "null")
                        } else {
                            PermissionDialogHelper.showPermissionDialog(false, "使用情况", this, {
                                ActivityLauncher.open(this, PowerDetailActivity::class.java, "null")
                            })
                        }
                    }
                    "温度过高影响手机性能" -> {
                        ActivityLauncher.open(
                            this,
                            PowerCoolingAnimationActivity::class.java,
                            "reward"
                        )
                    }
                    "手机电量消耗较快" -> {
                        // Opens another instance of this same screen.
                        ActivityLauncher.open(this, PowerSaveActivity::class.java, "reward")
                    }
                }
            }
        }
        universalPhoneAdapter =
            UniversalPhoneAdapter(this, dataList, R.layout.item_phone_function)
        // Same dispatch as above, except there is no "电量详情" branch, so that entry does nothing in
        // this adapter.
        universalPhoneAdapter.setOnItemClickListener { _, _, position ->
            if (CommonUtil.isFastClick()) {
                when (dataList[position].tips) {
                    "使手机用电达到最佳状态" -> {
                        ActivityLauncher.openWithAd(
                            this,
                            IntelligentRegulationActivity::class.java,
                            "reward"
                        )
                    }
                    "电池状态分析，提高续航" -> {
                        ActivityLauncher.openWithAd(this, PowerInspectActivity::class.java, "reward")
                    }
                    "垃圾过多影响手机性能" -> {
                        ActivityLauncher.open(this, CacheClearActivity::class.java, "reward")
                    }
                    "一键还你干净的通知栏" -> {
                        ActivityLauncher.openWithAd(this, NotificationManagerActivity::class.java, "reward")
                    }
                    "不清理将导致手机运行卡顿" -> {
                        ActivityLauncher.open(this, KillBackgroundAppActivity::class.java, "reward")
                    }

                    "温度过高影响手机性能" -> {
                        ActivityLauncher.open(
                            this,
                            PowerCoolingAnimationActivity::class.java,
                            "reward"
                        )
                    }
                    "手机电量消耗较快" -> {
                        ActivityLauncher.open(this, PowerSaveActivity::class.java, "reward")
                    }
                }
            }

        }
        // Primary and tertiary layouts use a 2-column grid with universalPhoneAdapter. The lite
        // version uses a 3-column grid. Otherwise no layout manager is set here.
        if (DeviceLayoutFlags.isPrimaryLayout || DeviceLayoutFlags.isTertiaryLayout) {
            // 使用网格布局，每行显示两列
            mDataBinding.batteryFunctionView.layoutManager = GridLayoutManager(this, 2)
            mDataBinding.batteryFunctionView.adapter = universalPhoneAdapter
        } else {
            if (FeatureFlags.isLiteVersion()) {
                mDataBinding.batteryFunctionView.layoutManager = GridLayoutManager(this, 3)
                mDataBinding.batteryFunctionView.adapter = adapterPhoneFunction
            } else {
                mDataBinding.batteryFunctionView.adapter = adapterPhoneFunction
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false without calling super leaves the back key unhandled while the removal
        // run is active.
        if (keyCode == KeyEvent.KEYCODE_BACK && allowBack) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Once the ad has started, resuming does nothing further.
        if (adShown) {
            return
        }
        // Only after an onStop during the run: if the run finished while the screen was stopped,
        // the ad is shown now, and then resumeReady is reset.
        if (resumeReady.not()) {
            if (allowBack.not()) {
                showConfiguredAd()
            }
            resumeReady = true
        }
    }


    override fun onStop() {
        super.onStop()
        // Records that the screen left the foreground before the run finished.
        if (allowBack) {
            resumeReady = false
        }
    }

    private fun showConfiguredAd() {
        // While the black ad is not showing and the re-splash flag is set, this retries every
        // second through mHandler. adShown stays false until the wait ends.
        if (!SQAdManager.isShowBlackAd && SQAdManager.isReSplash) {
            mHandler.postDelayed({
                showConfiguredAd()
            }, 1000)
            return
        }
        adShown = true
        // Any adType other than "reward" or "full", including a missing extra, shows nothing but
        // still sets adShown.
        when (intent.getStringExtra("adType")) {
            "reward" -> {
                // The first callback runs the reward action from RewardAdHelper. Both other
                // callbacks hide killLayout.
                adBridge.startRewardVideo(this, {
                    RewardAdHelper.instance.provideAction().invoke(this)
                }, {
                    hideSplashOnUiThread()
                }, {
                    hideSplashOnUiThread()
                })
            }

            "full" -> {
                adBridge.startFull(this, onFullShowed = {
                    hideSplashOnUiThread()
                })
            }
        }
    }


    /**
     * Both known ad types lead to empty branches.
     */
    private fun validateAdType() {
        when (intent.getStringExtra("adType")) {
            "reward" -> {}
            "full" -> {}
        }
    }

    private fun hideSplashOnUiThread() {
        // Posts the change to the UI thread, so the ad callbacks can call it from whatever thread
        // they run on.
        runOnUiThread {
            mDataBinding.killLayout.visibility = View.GONE
        }
    }
}
