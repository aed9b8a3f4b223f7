/*
 * Shows the result screen after a phone speed-up: it kills background processes on an IO
 * coroutine, then shows how far the memory usage percentage moved plus a fixed 12, in a green or
 * yellow span. initView binds the views, starts a feed ad and a transition animation, and builds a
 * function list whose content depends on tablet, hideClean and channel checks. It then attaches
 * one of two adapters that share that list. Both click handlers look up the tapped item in
 * functionList by position and pick a target screen by its tips text. animationRunning starts true
 * and blocks the back key until the transition callback or the needPlayAnimation extra clears it.
 */
package com.jallenia.power.ui.activity

import android.graphics.Color
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssf.superpower.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.adapter.AdapterPhoneFunction
import com.jallenia.power.adapter.UniversalPhoneAdapter
import com.jallenia.power.config.CustomDecoration
import com.jallenia.power.databinding.ActivityMemoryClearBinding
import com.jallenia.power.model.PhoneFunctionModel
import com.jallenia.power.ui.main.AdBaseActivity
import com.jallenia.power.util.CommonUtil
import com.jallenia.power.util.ProcessInfoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityStarter
import unnamed.ChannelConfig
import unnamed.DeviceInfo
import unnamed.DeviceLayoutFlags
import unnamed.MemoryUsage
import unnamed.PermissionDialog
import kotlin.math.abs

/**
 * 手机加速界面
 */
class MemoryClearActivity :
    AdBaseActivity<BaseViewModel<out Any?>, ActivityMemoryClearBinding>() {

    // 动画相关控件
    lateinit var memoryAnimation: LottieAnimationView
    lateinit var powerGoodAnimation: LottieAnimationView
    lateinit var splashLayout: ConstraintLayout
    // UI控件
    lateinit var functionRecycler: RecyclerView
    /**
     * Holds the prefix text from the layout; clearAppMemory appends the coloured result to
     * whatever text it holds at that moment.
     */
    lateinit var percentageText: TextView
    lateinit var sizeText: TextView
    lateinit var progressText: TextView
    lateinit var backButton: ImageView

    // 适配器
    lateinit var functionAdapter: AdapterPhoneFunction
    /**
     * Used only for wide or folded layouts; it is built over the same functionList object as
     * functionAdapter.
     */
    lateinit var universalAdapter: UniversalPhoneAdapter
    // 数据
    lateinit var functionList: MutableList<PhoneFunctionModel>

    // 初始数据
    val initialPercent = MemoryUsage.percentText().replace("%","").toDouble()

    override fun getLayoutId(): Int {
        return R.layout.activity_memory_clear
    }

    /**
     * Binds views first because the transition animation, the list setup and clearAppMemory all
     * write to these fields; clearAppMemory runs last for that reason.
     */
    @RequiresApi(23)
	override fun initView() {
        // 初始化动画控件
        memoryAnimation = mDataBinding.lottie
        powerGoodAnimation = mDataBinding.ivPowerGood

        // 初始化动画
        memoryAnimation.setAnimation("lottie_memory_clear.json")
        memoryAnimation.playAnimation()
        splashLayout = mDataBinding.llSplash

        // 初始化UI控件
        functionRecycler = mDataBinding.rcvBatteryFunction
        percentageText = mDataBinding.tvPercentage
        sizeText = mDataBinding.tvSize
        progressText = mDataBinding.tvProgress
        backButton = mDataBinding.ivBack
        // Starts a feed ad in adContainer through adBridge, before the transition animation
        // begins.
        adBridge.startFeed(this, mDataBinding.adContainer)
        // 播放过渡动画
        CommonUtil.startPlayTransitionLottie(this, progressText, splashLayout, true) {
            setAnimationActive(false)
            animationRunning = false
        }

        // The extra defaults to true, so the splash and the back-key block stay on unless the
        // caller passes false explicitly.
        if (!intent.getBooleanExtra("needPlayAnimation", true)) {
            animationRunning = false
            splashLayout.visibility = View.GONE
        }

        // 显示清理结果
        sizeText.text = "成功清理${intent.getIntExtra("killedSize", 0)}款软件"

        // 初始化功能列表
        if (DeviceInfo.isTablet()) {
            functionList = mutableListOf(
                PhoneFunctionModel(
                    R.drawable.ic_power_settings,
                    "充电保护",
                    "使手机用电达到最佳状态",
                    null,
                    "立即保护",
                    0,
                ),
                PhoneFunctionModel(
                    R.drawable.ic_power_check,
                    "电池体检",
                    "电池状态分析，提高续航",
                    null,
                    "立即体检",
                    0
                ),
                PhoneFunctionModel(
                    R.drawable.ic_power_consume,
                    "耗电分析",
                    "电量详情",
                    null,
                    "立即分析",
                    0
                )
            )
            // The filter keeps only items whose tips match one of four texts. Of the three tablet
            // items, the two protection and check items match, so the power-detail item is
            // dropped.
            if (CommonUtil.hideClean()) {
                functionList = functionList.filter { model ->
                    model.tips == "温度过高影响手机性能"
                    || model.tips == "手机电量消耗较快"
                    || model.tips == "电池状态分析，提高续航"
                    || model.tips == "使手机用电达到最佳状态"
                }.toMutableList()
                // On channel "003" the protection item is removed as well, so only the battery
                // check item remains.
                if (ChannelConfig.getChannelCode() == "003") {
                    functionList = functionList.filter { model ->
                        model.tips != "使手机用电达到最佳状态"
                    }.toMutableList()
                }
            }
        } else {
            // The shared list must hold at least four items, or removeAt(3) throws
            // IndexOutOfBoundsException; the fourth item is always removed.
            functionList = CommonUtil.initFunctionData()
            functionList.removeAt(3)
        }

        // 创建功能列表适配器
        functionAdapter = AdapterPhoneFunction(this, functionList, R.layout.item_phone_function)
        // The back button finishes the activity directly, without the onKeyDown check, so it works
        // even while the animation runs.
        backButton.setOnClickListener { view ->
            this.closeActivity(view)
        }
        // 设置功能列表点击事件
        functionAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            this.onFunctionItemClick(baseQuickAdapter, view, i)
        }

        universalAdapter = UniversalPhoneAdapter(this, functionList, R.layout.item_phone_function)

        // 设置功能列表点击事件（通用适配器）
        universalAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            this.onUniversalItemClick(baseQuickAdapter, view, i)
        }

        // 设置RecyclerView
        if (DeviceLayoutFlags.isWideLayout() || DeviceLayoutFlags.isFoldedLayout()) {
            // Wide or folded layouts take priority over the tablet check and use a two-column grid
            // with universalAdapter.
            functionRecycler.layoutManager = GridLayoutManager(this, 2)
            functionRecycler.adapter = universalAdapter
        } else {
            if (DeviceInfo.isTablet()) {
                // On a tablet that is neither wide nor folded, the list uses three columns and
                // functionAdapter.
                functionRecycler.layoutManager = GridLayoutManager(this, 3)
                functionRecycler.adapter = functionAdapter
            } else {
                // On other devices only the spacing decoration is added; this code sets no layout
                // manager here.
                functionRecycler.addItemDecoration(CustomDecoration(10))
                functionRecycler.adapter = functionAdapter
            }
        }

        clearAppMemory()
    }

    /**
     * 关闭Activity
     */
    private fun closeActivity(view: View) {
        finish()
    }

    /**
     * 清理应用内存
     */
    private fun clearAppMemory() {
        // Process killing runs off the main thread; only the final text update switches back to
        // Main.
        launch(Dispatchers.IO) {
            // Each package in the provider's fileBeans list is passed to killBackgroundProcesses;
            // if the list is empty, nothing is killed and the shown value is just the drift plus
            // 12.
            ProcessInfoProvider.ProcessInfoSingleton.getInstance().fileBeans.forEach { processBean ->
                MemoryUsage.activityManager().killBackgroundProcesses(processBean.apkPackageName)
            }
            // Re-reads usage after the kills. initialPercent was read when the activity was
            // constructed. Both parse percentText with "%" removed, so a non-numeric value throws
            // NumberFormatException.
            var cleaned = MemoryUsage.percentText().replace("%","").toDouble()
            // This local copy of the current percentageText text is the prefix the coloured value
            // is appended to.
            val progressText = SpannableStringBuilder(percentageText.text.toString())
            //改变进度的颜色
            val spannableStr =
                SpannableStringBuilder((abs(initialPercent - cleaned) + 12).toString() + "%")
            // Example: initial 65.0 and cleaned 60.0 give abs(5.0)+12 = 17.0, shown as "17.0%".
            // The whole span is green when isPowerGood is true, otherwise yellow.
            if(DeviceLayoutFlags.isPowerGood()){
                spannableStr.setSpan(
                    ForegroundColorSpan(Color.parseColor("#30C23F")),
                    0,
                    spannableStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }else{
                spannableStr.setSpan(
                    ForegroundColorSpan(Color.parseColor("#F5D50D")),
                    0,
                    spannableStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // The TextView is only written on the main thread.
            withContext(Dispatchers.Main) {
                percentageText.text = progressText.append(spannableStr)
            }
        }
    }
    /**
     * Starts true so the back key is blocked from creation until the transition ends or the extra
     * turns it off.
     */
    var animationRunning = true

    /**
     * 功能列表项点击事件处理
     */
    private fun onFunctionItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // Navigation happens only when CommonUtil.isFastClick() returns true; otherwise the tap
        // does nothing.
        if (CommonUtil.isFastClick()) {
            // The position i indexes functionList directly, so the adapter's items must stay in
            // step with this list. Tips texts with no branch do nothing.
            when (functionList[i].tips) {
                "使手机用电达到最佳状态" -> {
                    ActivityStarter.start(this, IntelligentRegulationActivity::class.java, "reward")
                }
                "电池状态分析，提高续航" -> {
                    ActivityStarter.start(this, PowerInspectActivity::class.java, "reward")
                }
                "垃圾过多影响手机性能" -> {
                    ActivityStarter.startFeature(this, CacheClearActivity::class.java, "reward")
                }
                "一键还你干净的通知栏" -> {
                    ActivityStarter.start(this, NotificationManagerActivity::class.java, "reward")
                }
                "电量详情" -> {
                    // Power detail opens straight away if usage access is granted; otherwise a
                    // permission dialog opens it through its callback.
                    if (CommonUtil.checkUsagePermission()) {
                        ActivityStarter.startFeature(this, PowerDetailActivity::class.java, "null")
                    } else {
                        PermissionDialog.show(false, "使用情况", this, {
                            ActivityStarter.startFeature(this, PowerDetailActivity::class.java, "null")
                        })
                    }
                }
                "温度过高影响手机性能" -> {
                    ActivityStarter.startFeature(this, PowerCoolingAnimationActivity::class.java, "reward")
                }
                "手机电量消耗较快" -> {
                    ActivityStarter.startFeature(this, PowerSaveActivity::class.java, "reward")
                }
            }
        }
    }

    /**
     * 通用适配器项点击事件处理
     */
    private fun onUniversalItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        if (CommonUtil.isFastClick()) {
            // This mapping matches onFunctionItemClick except that it has no "电量详情" branch, so
            // tapping that item in the wide or folded grid does nothing.
            when (functionList[i].tips) {
                "使手机用电达到最佳状态" -> {
                    ActivityStarter.start(this, IntelligentRegulationActivity::class.java, "reward")
                }
                "电池状态分析，提高续航" -> {
                    ActivityStarter.start(this, PowerInspectActivity::class.java, "reward")
                }
                "垃圾过多影响手机性能" -> {
                    ActivityStarter.startFeature(this, CacheClearActivity::class.java, "reward")
                }
                "一键还你干净的通知栏" -> {
                    ActivityStarter.start(this, NotificationManagerActivity::class.java, "reward")
                }
                "温度过高影响手机性能" -> {
                    ActivityStarter.startFeature(this, PowerCoolingAnimationActivity::class.java, "reward")
                }
                "手机电量消耗较快" -> {
                    ActivityStarter.startFeature(this, PowerSaveActivity::class.java, "reward")
                }
            }
        }
    }

    /**
     * This screen observes no data; it reads its values from intent extras and from
     * clearAppMemory.
     */
    override fun initDataObserver() {
    }

    /**
     * 设置动画是否处于活动状态
     */
    private fun setAnimationActive(isActive: Boolean) {
        // Called from the transition callback with false; nothing in this code sets it back to
        // true.
        animationRunning = isActive
    }

    /**
     * 处理返回键事件，动画播放时禁用返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 如果动画正在播放，则禁用返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && animationRunning) {
            // Returning false without calling super skips the default back handling, so the
            // activity stays open while animationRunning is true.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
