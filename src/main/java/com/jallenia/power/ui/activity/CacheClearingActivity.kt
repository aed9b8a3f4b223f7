/*
 * Shows the result screen after a cache clean and offers follow-up phone tools. `loadData` reads
 * the "cacheSize" intent extra, starts looping Lottie animations and runs a transition animation.
 * When that animation completes, it hides the progress text, releases the back-key block and, 2.5
 * seconds later, hides the function-card area. It then fills the size and summary texts
 * differently for lite and non-lite builds and builds a list of `PhoneFunctionModel` entries. That
 * list goes to one of two adapters chosen by screen type, and item clicks route to other
 * activities by each entry's tips text. `initView` must run before `loadData`, because `loadData`
 * uses the lateinit views that `initView` binds.
 */
package com.jallenia.power.ui.activity

import android.graphics.Color
import android.os.Build
import android.text.Spannable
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
import com.airbnb.lottie.LottieDrawable
import com.cssf.superpower.R
import com.jallenia.ad.rewardvideo.toColor
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.adapter.AdapterPhoneFunction
import com.jallenia.power.adapter.UniversalPhoneAdapter
import com.jallenia.power.config.CustomDecoration
import com.jallenia.power.databinding.ActivityCacheClearingBinding
import com.jallenia.power.model.PhoneFunctionModel
import com.jallenia.power.ui.main.AdBaseActivity
import com.jallenia.power.util.CommonUtil
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityLauncher
import unnamed.AppVariant
import unnamed.DeviceLayoutFlags
import unnamed.RegionConfig

class CacheClearingActivity : AdBaseActivity<BaseViewModel<*>, ActivityCacheClearingBinding>() {
    /**
     * Assigned only in loadData, before either adapter is built; both adapters receive this same
     * list, and the click handlers index into it by adapter position, so it must stay the list the
     * adapters show.
     */
    lateinit var data: MutableList<PhoneFunctionModel>
    lateinit var tvSize1: TextView
    lateinit var tvProgress: TextView
    lateinit var adapterPhoneFunction: AdapterPhoneFunction
    lateinit var universalPhoneAdapter: UniversalPhoneAdapter
    lateinit var rcvBatteryFunction: RecyclerView
    lateinit var tvPercentage: TextView
    lateinit var tvSize: TextView
    lateinit var ivCacheClear: LottieAnimationView
    lateinit var lottieView: LottieAnimationView
    lateinit var lottieViewCacheClearSuccess: LottieAnimationView
    lateinit var clSplashLayout: ConstraintLayout

    lateinit var ivBack: ImageView
    lateinit var clBatteryFunction: ConstraintLayout

    /**
     * 为 true 时拦截系统返回键。
     */
    var backBlocked = true

    /**
     * 显示或隐藏进度文本，并在隐藏时停用点击。
     * 中文：控制“清理中”文案的显隐并联动点击禁用；English: Toggle the scanning hint and its clickability.
     */
    private fun setProgressVisible(visible: Boolean) {
        // Only ever called with false in this class, from the transition completion callbacks.
        if (visible) {
            tvProgress.visibility = View.VISIBLE
            tvProgress.isClickable = true
        } else {
            tvProgress.visibility = View.GONE
            tvProgress.isClickable = false
        }
    }

    /**
     * 扫描完成前拦截返回键。
     * 中文：拦截返回键直到扫描结束。English: Intercept back until scanning finishes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While the flag is set, returns false without calling super, so the superclass's back
        // handling for this key is skipped; all other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK && backBlocked) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cache_clearing
    }

    override fun initView() {
        rcvBatteryFunction = mDataBinding.rcvBatteryFunction
        ivCacheClear = mDataBinding.ivCacheClear
        lottieViewCacheClearSuccess = mDataBinding.lvClearSuccess
        tvPercentage = mDataBinding.tvPercentage
        tvSize = mDataBinding.tvSize
        tvSize1 = mDataBinding.tvSize1
        tvProgress = mDataBinding.tvProgress
        lottieView = mDataBinding.lvBody
        clSplashLayout = mDataBinding.clSplash
        clBatteryFunction = mDataBinding.clBatteryFunction
        ivBack = mDataBinding.ivBack
        // Runs after every view reference above is bound, attaching the feed to the binding's ad
        // container.
        adBridge.startFeed(this, mDataBinding.adContainer)
    }

    override fun initDataObserver() {

    }

    /**
     * Both Lottie views loop indefinitely from the start; nothing here stops the clearing
     * animation, so what the user sees depends on the transition animation and on layout
     * visibility.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun loadData() {
        // 启动清理缓存的动画
        CommonUtil.startPlayLottie(
            lottieView,
            loop = LottieDrawable.INFINITE,
            jsonName = "lottie_clearing_cache.json"
        )
        // 待清理完成后显示成功动画的占位播放
        CommonUtil.startPlayLottie(
            lottieViewCacheClearSuccess,
            loop = LottieDrawable.INFINITE,
            jsonName = "lottie_clear_success.json"
        )
        // 从意图中获取缓存大小，默认为 "0KB"
        val cacheSize = intent.getStringExtra("cacheSize") ?: "0KB"
        // Lite builds with an empty result ("0KB") skip the transition entirely: the splash and
        // percentage views are hidden and the summary text is turned white. Any other size runs
        // the lite transition on tvProgress.
        if (AppVariant.isLite()) {
            if (cacheSize == "0KB") {
                clSplashLayout.visibility = View.GONE
                tvPercentage.visibility = View.GONE
                tvSize1.setTextColor("#FFFFFF".toColor())
            } else {
                CommonUtil.startPlayTransitionLottie(
                    activity = this,
                    tvSize = tvProgress,
                    clSplash = clSplashLayout,
                    isLite = true,
                    onAnimationComplete = {
                        setProgressVisible(false)
                        // 动画播放结束后解锁返回键
                        backBlocked = false
                        launch(Dispatchers.Main) {
                             // Runs on the main dispatcher because it changes view visibility; the
                             // 2500 ms wait keeps the function cards visible briefly after the
                             // animation ends.
                             delay(2500)
                             clBatteryFunction.visibility = View.GONE
                         }
                    }
                )
            }

        } else {
            // Non-lite builds always run the transition, whatever the cache size, so here
            // backBlocked is always released once the animation completes.
            CommonUtil.startPlayTransitionLottie(
                activity = this,
                tvSize = tvProgress,
                clSplash = clSplashLayout,
                isLite = false,
                onAnimationComplete = {
                    setProgressVisible(false)
                    // 动画播放结束后解锁返回键
                    backBlocked = false
                    // 延迟2.5秒后隐藏功能卡片区域
                    launch(Dispatchers.Main) {
                        delay(2500)
                        clBatteryFunction.visibility = View.GONE
                    }
                }
            )
        }
        // 创建一个可变的字符序列，初始值为缓存大小
        val spannable = SpannableStringBuilder(cacheSize)
        // 根据设备布局标志选择高亮颜色
        if (DeviceLayoutFlags.isHighlighted()) {
            // 创建一个绿色的前景色跨度
            val greenSpan = ForegroundColorSpan(Color.parseColor("#30C23F"))
            // 将绿色跨度应用到整个缓存大小字符串
            spannable.setSpan(greenSpan, 0, cacheSize.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            // 创建一个黄色的前景色跨度
            val orangeSpan = ForegroundColorSpan(Color.parseColor("#F5D50D"))
            // 将黄色跨度应用到整个缓存大小字符串
            spannable.setSpan(orangeSpan, 0, cacheSize.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // 在缓存大小字符串后面添加“垃圾已清理”
        spannable.append("垃圾已清理")

        // 设置返回按钮的点击事件监听器
        ivBack.setOnClickListener {
            // The back icon finishes the activity directly, so it is not subject to the
            // backBlocked check in onKeyDown. Separately, the colour span set above covers indices
            // 0 to cacheSize.length and is exclusive at both ends. For "12.5MB" it spans 0..6, and
            // the appended suffix starting at index 6 keeps the default colour.
            finish()
        }
        // 设置缓存大小文本
        tvSize.text = cacheSize
        // 设置百分比文本
        tvPercentage.text = if (AppVariant.isLite()) cacheSize else spannable
        // 生成一个随机百分比
        val percentage =
            if (cacheSize == "0KB") 0.00 else "%.2f".format(Locale.ROOT, Math.random()).toDouble()
        // 设置存储空间节省的文本
        tvSize1.text = if (AppVariant.isLite()) {
            // Non-lite text uses percentage, which is Math.random() formatted to two places with
            // the root locale. For example, 0.4567 becomes "0.46" and then 0.46, so the text ends
            // in "0.46%". A "0KB" size gives the Double 0.0, which prints as "0.0%".
            if (cacheSize == "0KB") "手机已经很干净了！" else "本次清理垃圾文件"
        } else {
            "存储空间节省$percentage%"
        }

        // Lite builds use a fixed three-entry list. Non-lite builds take the shared list from
        // CommonUtil and drop one entry.
        if (AppVariant.isLite()) {
            // 创建功能数据列表
            data = mutableListOf(
                PhoneFunctionModel(
                    R.drawable.ic_power_settings,
                    "充电保护",
                    "使手机用电达到最佳状态",
                    btnText = "立即保护"
                ),
                PhoneFunctionModel(
                    R.drawable.ic_power_check,
                    "电池体检",
                    "电池状态分析，提高续航",
                    btnText = "立即体检"
                ),
                PhoneFunctionModel(
                    R.drawable.ic_power_occupy,
                    "手机加速",
                    "不清理将导致手机运行卡顿",
                    btnText = "立即加速"
                ),
            )
            if (CommonUtil.hideClean()){
                // Keeps only entries whose tips match one of these four strings; entries are
                // compared by tips text, not by position or icon.
                data = data.filter { it.tips == "温度过高影响手机性能"
                            || it.tips == "手机电量消耗较快"
                            || it.tips =="电池状态分析，提高续航"
                            || it.tips =="使手机用电达到最佳状态"
                }.toMutableList()
                // On channel code "003", the charging-protection entry is also removed after the
                // filter above.
                if (RegionConfig.channelCode3.get() == "003"){
                    data = data.filter {
                        it.tips != "使手机用电达到最佳状态"
                    }.toMutableList()
                }
            }
        } else {
            // The decoration is added only on the non-lite path. removeAt(6) assumes
            // initFunctionData returns at least seven items; a shorter list would throw
            // IndexOutOfBoundsException.
            rcvBatteryFunction.addItemDecoration(CustomDecoration(20))
            // 初始化功能数据
            data = CommonUtil.initFunctionData()
            // 从列表中移除索引为 6 的项
            data.removeAt(6)
        }
        // 创建手机功能适配器
        adapterPhoneFunction = AdapterPhoneFunction(
            this,
            data,
            R.layout.item_phone_function,
            "垃圾过多影响手机性能"
        )
        // The handler proceeds only when CommonUtil.isFastClick() returns true, and it dispatches
        // by the tapped entry's tips string. Renaming a tips text in the data lists without
        // updating these branches makes that item do nothing when tapped.
        adapterPhoneFunction.setOnItemClickListener { _, _, position ->
            if (CommonUtil.isFastClick()) {
                // Reads from the activity's data list rather than from the adapter, which works
                // because the adapter was built with this same list.
                val phoneFunctionModel = data[position]
                when (phoneFunctionModel.tips) {
                    "温度过高影响手机性能" -> {
                        // The first three branches use startWithFlag and the last three use start;
                        // both pass "reward" as the extra argument.
                        ActivityLauncher.startWithFlag(
                            this,
                            PowerCoolingAnimationActivity::class.java,
                            "reward"
                        )
                    }

                    "手机电量消耗较快" -> {
                        ActivityLauncher.startWithFlag(
                            this,
                            PowerSaveActivity::class.java,
                            "reward"
                        )
                    }

                    "不清理将导致手机运行卡顿" -> {
                        ActivityLauncher.startWithFlag(
                            this,
                            KillBackgroundAppActivity::class.java,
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

                    "电池状态分析，提高续航" -> {
                        ActivityLauncher.start(
                            this,
                            PowerInspectActivity::class.java,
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
                }

            }
        }
        // 创建通用手机适配器
        universalPhoneAdapter = UniversalPhoneAdapter(
            this,
            data,
            R.layout.item_phone_function,
            "垃圾过多影响手机性能"
        )
        // Same tips-to-activity mapping as the handler on adapterPhoneFunction; the two must be
        // kept in sync, because which adapter is shown depends on the device check below.
        universalPhoneAdapter.setOnItemClickListener { adapter, view, position ->
            if (CommonUtil.isFastClick()) {
                // Uses the shared data list by position, as in the other handler.
                val phoneFunctionModel = data[position]
                when (phoneFunctionModel.tips) {

                    "温度过高影响手机性能" -> {
                        ActivityLauncher.startWithFlag(
                            this,
                            PowerCoolingAnimationActivity::class.java,
                            "reward"
                        )
                    }

                    "手机电量消耗较快" -> {
                        ActivityLauncher.startWithFlag(
                            this,
                            PowerSaveActivity::class.java,
                            "reward"
                        )
                    }

                    "不清理将导致手机运行卡顿" -> {
                        ActivityLauncher.startWithFlag(
                            this,
                            KillBackgroundAppActivity::class.java,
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

                    "电池状态分析，提高续航" -> {
                        ActivityLauncher.start(
                            this,
                            PowerInspectActivity::class.java,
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
                }

            }
        }
        // 根据设备类型设置列表
        if (DeviceLayoutFlags.isLargeScreen() || DeviceLayoutFlags.isFoldable()) {
            // Large-screen and foldable devices always get a two-column grid with
            // universalPhoneAdapter, whichever build variant is running.
            rcvBatteryFunction.layoutManager = GridLayoutManager(this, 2)
            rcvBatteryFunction.adapter = universalPhoneAdapter
        } else {
            // 检查是否是 Lite 版本
            if (AppVariant.isLite()) {
                // 设置列表为3列网格布局
                rcvBatteryFunction.layoutManager = GridLayoutManager(this, 3)
                // Lite phones get a three-column grid. The non-lite branch below sets only the
                // adapter and assigns no layout manager in this code.
                rcvBatteryFunction.adapter = adapterPhoneFunction
            } else {
                // 设置列表适配器为手机功能适配器
                rcvBatteryFunction.adapter = adapterPhoneFunction
            }

        }
    }

}
