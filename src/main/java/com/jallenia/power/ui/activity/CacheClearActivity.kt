/*
 * Scans installed packages for their cache sizes, lists those with a non-zero cache as selectable
 * rows, and hands the chosen packages to a cleaner before opening a results screen. loadData
 * starts the animation and calls getCacheDataList, which measures sizes on the IO dispatcher and
 * then, on the main thread, plays a transition and wires up the list, the select-all toggle and
 * the clean button. The transition callback clears finishOnBack and calls showAd, whose callbacks
 * set adLoaded and may ask for usage access and rescan. The clean button, once the ad has loaded,
 * runs checkStoragePermission and then doAfterPermissionGranted, which either clears the cache and
 * finishes or requests permission and retries. Selection lives in selectedPositions,
 * selectedPackages, each model's isSelect and selectedSize, and every click handler updates them
 * together.
 */
package com.jallenia.power.ui.activity

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.cssf.superpower.R
import com.jallenia.ad.SQAdManager
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.adapter.AdapterAppCache
import com.jallenia.power.config.CustomDecoration
import com.jallenia.power.databinding.ActivityCacheClearBinding
import com.jallenia.power.model.AppCacheModel
import com.jallenia.power.ui.fragment.CacheTipsDialogFragment
import com.jallenia.power.ui.main.AdBaseActivity
import com.jallenia.power.util.CommonUtil
import com.jallenia.power.util.ProcessInfoProvider
import com.didichuxing.doraemonkit.util.ToastUtils
import java.io.IOException
import java.math.BigDecimal
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdCallbacks
import unnamed.AdLauncher
import unnamed.AppFlavor
import unnamed.CacheCleaner
import unnamed.KeyValueStore
import unnamed.PermissionCallback
import unnamed.PermissionDialogs
import unnamed.PermissionRequest
import unnamed.SettingsIntents
import unnamed.SizeFormatter

class CacheClearActivity : AdBaseActivity<BaseViewModel<*>, ActivityCacheClearBinding>() {

    lateinit var lottieAnimationView: LottieAnimationView
    lateinit var tvProgress: TextView
    lateinit var ivBack: ImageView
    lateinit var ivSelect: ImageView
    lateinit var tvSize: TextView
    lateinit var tvSelect: TextView
    lateinit var rcvAppCacheInfo: RecyclerView
    lateinit var clSplashLayout: ConstraintLayout
    lateinit var tvClear: TextView
    lateinit var llSelect: LinearLayout
    lateinit var adapter: AdapterAppCache
    /**
     * Sum in bytes of every listed app's cache; the back dialog shows it, and it is reduced by the
     * bytes a clean frees before being stored.
     */
    var totalCacheSize: Long = 0L
    /**
     * Bytes selected, held as a Double and divided by 1024 twice for display, so 5,242,880 bytes
     * shows as 5.00.
     */
    var selectedSize: Double = 0.0
    /**
     * Set by the ad callbacks; until then the clean button does nothing.
     */
    var adLoaded = false
    /**
     * True between onStop and the next onResume; the alternate-flavor polling loop keeps waiting
     * while it is set.
     */
    private var isStopped = false
    /**
     * Set to false by onStop only while the transition is still running, so the transition
     * callback skips showAd and the next onResume shows the ad instead.
     */
    var needsRefresh = true
        private set
    /**
     * Set when cleaning starts and cleared only on a permission denial; while set, row clicks and
     * select-all are ignored.
     */
    var permissionPending = false
    /**
     * Once showAd gets past its retry check, onResume stops doing anything beyond clearing
     * isStopped.
     */
    private var adShown = false
    val selectedPackages = mutableListOf<String>()
    var appCacheList = mutableListOf<AppCacheModel>()
    /**
     * Holds adapter positions, while selectedPackages holds package names for the same rows; the
     * cleaner receives only selectedPackages.
     */
    var selectedPositions = mutableSetOf<Int>()
    val cacheHelper = CacheCleaner(this)
    /**
     * Filled with one measured size per scanned package, then passed to the cleaner's query, which
     * yields the sizes actually listed.
     */
    var packageSizes = mutableMapOf<String, Long>()
    /**
     * True until the transition ends; while true, onKeyDown returns false at once and shows no
     * dialog.
     */
    var finishOnBack = true

    override fun initDataObserver() {
    }

    override fun initView() {
        lottieAnimationView = mDataBinding.lvBody
        tvProgress = mDataBinding.tvProgress
        ivBack = mDataBinding.ivBack
        tvSize = mDataBinding.tvSize
        rcvAppCacheInfo = mDataBinding.rcvBatteryFunction
        clSplashLayout = mDataBinding.clSplash
        ivSelect = mDataBinding.ivSelect
        tvClear = mDataBinding.tvClear
        tvSelect = mDataBinding.tvSelect
        llSelect = mDataBinding.llSelect
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cache_clear
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("SetTextI18n")
    override fun loadData() {
        lottieAnimationView.setAnimation("lottie_cache_clear.json")
        lottieAnimationView.repeatCount = ValueAnimator.INFINITE
        lottieAnimationView.playAnimation()
        readAdTypeExtra()
        ivSelect.isSelected = true
        // The back icon goes through the same onKeyDown logic as the hardware back key, with a
        // null event.
        ivBack.setOnClickListener {
            onKeyDown(KeyEvent.KEYCODE_BACK, null)
        }
        getCacheDataList(true)
    }


    /**
     * After the transition, a back key opens CacheTipsDialogFragment with totalCacheSize formatted
     * to one decimal place and returns false instead of calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (finishOnBack) return false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val dialog = CacheTipsDialogFragment()
            val bundle = Bundle()
            bundle.putString("cacheSize", SizeFormatter.formatSize(totalCacheSize, 1))
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "cacheDialog")
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        isStopped = false
        if (adShown) return
        // Runs only when onStop cleared needsRefresh; the ad is shown here only if the transition
        // has already finished by now, and the flag is then restored.
        if (!needsRefresh) {
            if (!finishOnBack) {
                showAd()
            }
            needsRefresh = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Only a stop during the transition is recorded, because finishOnBack is still true then.
        if (finishOnBack) needsRefresh = false
        isStopped = true
    }

    private fun checkStoragePermission() {
        // Set before any branch, so selection is locked for the whole permission and cleaning
        // sequence.
        permissionPending = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                doAfterPermissionGranted()
            } else {
                // Without all-files access, the ad bridge's excludeFromBackground is called first;
                // every branch then continues to doAfterPermissionGranted.
                adBridge.excludeFromBackground()
                doAfterPermissionGranted()
            }
        } else {
            doAfterPermissionGranted()
        }
    }

    private fun getCacheDataList(isFirstEnter: Boolean = false) {
        // Without usage access nothing is measured; on first entry the transition still plays
        // through the else branch.
        if (CommonUtil.checkUsagePermission()) {
            launch(Dispatchers.IO) {
                for (item in ProcessInfoProvider.getInstance().getFiles()) {
                    // A context for the target package makes getCacheSize read that package's name
                    // and uid, not this app's.
                    val context = createPackageContext(item.apkPackageName, Context.CONTEXT_IGNORE_SECURITY)
                    packageSizes[item.apkPackageName] = getCacheSize(context)
                }
                val cacheDetails = cacheHelper.queryCacheSizes(this@CacheClearActivity, packageSizes)
                // Only packages with a positive size become rows, and each starts selected, so its
                // position, name and size go into all selection state at once.
                cacheDetails.forEach { (packageName, size) ->
                    if (size > 0) {
                        val icon = packageManager.getApplicationIcon(packageName)
                        val appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString()
                        appCacheList.add(AppCacheModel(icon, appName, size, packageName, true))
                        // The new row is last, so its position is the list size minus one.
                        selectedPositions.add(appCacheList.size - 1)
                        selectedPackages.add(packageName)
                        selectedSize += size
                        totalCacheSize += size
                    }
                }
                withContext(Dispatchers.Main) {
                    if (isFirstEnter) {
                        // The last flag is true unless the alternate flavor found nothing
                        // selected. The callback shows the ad at once, unless the screen was
                        // stopped during the transition: then the next onResume calls showAd.
                        CommonUtil.startPlayTransitionLottie(this@CacheClearActivity, tvProgress, clSplashLayout, false, false, !AppFlavor.isAlternate() || selectedSize != 0.0) {
                            finishOnBack = false
                            if (needsRefresh) showAd()
                        }
                    }
                    // The alternate flavor uses a vertical LinearLayoutManager and, if the layout
                    // has tv_all_size, shows the total in MB; other flavors add
                    // CustomDecoration(20) instead.
                    if (AppFlavor.isAlternate()) {
                        rcvAppCacheInfo.layoutManager = LinearLayoutManager(this@CacheClearActivity)
                        var allSize = 0.0
                        for (model in appCacheList) {
                            allSize += model.cacheSize.toDouble()
                        }
                        mDataBinding.root.findViewById<TextView>(R.id.tv_all_size)?.let {
                            // Rounded half up to two places, so 1,572,864 bytes gives 1.50.
                            it.text = BigDecimal(allSize / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                        }
                    } else {
                        rcvAppCacheInfo.addItemDecoration(CustomDecoration(20))
                    }
                    adapter = AdapterAppCache(this@CacheClearActivity, R.layout.item_cache_select, appCacheList)
                    rcvAppCacheInfo.adapter = adapter
                    // The row's app_select view decides the direction: if it is not selected the
                    // row is added, otherwise it is removed.
                    adapter.setOnItemClickListener { _, view, position ->
                        if (permissionPending) return@setOnItemClickListener
                        val selectView = view.findViewById<ImageView>(R.id.app_select)
                        if (!view.findViewById<ImageView>(R.id.app_select).isSelected) {
                            selectedPositions.add(position)
                            selectedPackages.add(appCacheList[position].packageName)
                            appCacheList[position].isSelect = true
                            selectView.isSelected = true
                            selectedSize += appCacheList[position].cacheSize
                            tvSize.text = BigDecimal(selectedSize / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                            tvClear.text = "清理${BigDecimal(selectedSize / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP)}MB"
                            // Only when every row is now selected does the header switch to the
                            // deselect-all label and icon state.
                            if (appCacheList.all { it.isSelect }) {
                                tvSelect.text = "取消全选"
                                ivSelect.isSelected = true
                            }
                            return@setOnItemClickListener
                        }
                        // Removing any row resets the header to the select-all label, since not
                        // everything is selected anymore.
                        selectedPackages.remove(appCacheList[position].packageName)
                        selectedPositions.remove(position)
                        selectedSize -= appCacheList[position].cacheSize
                        tvSize.text = BigDecimal(selectedSize / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                        appCacheList[position].isSelect = false
                        selectView.isSelected = false
                        tvClear.text = "清理${BigDecimal(selectedSize / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP)}MB"
                        tvSelect.text = "全选"
                        ivSelect.isSelected = false
                    }
                    rcvAppCacheInfo.adapter = adapter
                    tvSize.text = BigDecimal(selectedSize / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                    tvClear.text = "清理${BigDecimal(selectedSize / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP)}MB"
                    // Taps before an ad callback has set adLoaded are ignored.
                    tvClear.setOnClickListener {
                        if (adLoaded) {
                            checkStoragePermission()
                        }
                    }
                    // The header icon's selected state decides whether this tap clears or fills
                    // the whole selection.
                    llSelect.setOnClickListener {
                        if (permissionPending) return@setOnClickListener
                        if (ivSelect.isSelected) {
                            // Clearing resets the size to zero and shows 0 and "清理0MB" directly
                            // instead of formatting.
                            selectedSize = 0.0
                            tvSelect.text = "全选"
                            ivSelect.isSelected = false
                            for (model in appCacheList) {
                                model.isSelect = false
                                selectedPositions.clear()
                            }
                            tvClear.text = "清理0MB"
                            tvSize.text = "0"
                            selectedPackages.clear()
                        } else {
                            tvSelect.text = "取消全选"
                            ivSelect.isSelected = true
                            // Resetting before summing keeps repeated select-all from adding each
                            // size or package twice.
                            selectedSize = 0.0
                            selectedPackages.clear()
                            for (model in appCacheList) {
                                model.isSelect = true
                                selectedPositions.add(appCacheList.indexOf(model))
                                selectedSize += appCacheList[appCacheList.indexOf(model)].cacheSize
                                selectedPackages.add(model.packageName)
                            }
                            tvClear.text = "清理${BigDecimal(selectedSize / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP)}MB"
                            tvSize.text = BigDecimal(selectedSize / 1024 / 1024).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
                        }
                        // Rows redraw their checkmarks from each model's isSelect.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        } else if (isFirstEnter) {
            // No scan ran on this path, so selectedSize is still 0.0 and the last flag is false in
            // the alternate flavor and true otherwise.
            CommonUtil.startPlayTransitionLottie(this, tvProgress, clSplashLayout, false, false, !AppFlavor.isAlternate() || selectedSize != 0.0) {
                finishOnBack = false
                if (needsRefresh) showAd()
            }
        }
    }

    private fun doAfterPermissionGranted(){
        // Runs on the IO dispatcher; the cleaner decides whether its own permission is already
        // held.
        launch(Dispatchers.IO) {
            if (cacheHelper.hasPermission(this@CacheClearActivity)) {
                // The callback receives the bytes freed; the stored total is reduced, and the next
                // screen gets them formatted to one decimal place, or "0KB" when nothing was
                // freed, and this screen finishes.
                cacheHelper.clearCache(this@CacheClearActivity, selectedPackages) { bytes ->
                    totalCacheSize -= bytes
                    KeyValueStore.put("cacheSize", totalCacheSize)
                    val intent = Intent(this@CacheClearActivity, CacheClearingActivity::class.java)
                    intent.putExtra("cacheSize", if (bytes > 0L) SizeFormatter.formatSize(bytes, 1) else "0KB")
                    intent.putExtra("adType", "null")
                    startActivity(intent)
                    finish()
                }
            } else {
                // The permission request runs in a child coroutine of the IO one.
                launch {
                    cacheHelper.requestPermission(this@CacheClearActivity, PermissionRequest(object : PermissionCallback {
                        // Both prompt callbacks call excludeFromBackground, show the tip and
                        // resume with true, so the request always goes ahead.
                        override fun onShowRationale(shouldRequest: Continuation<Boolean>) {
                            adBridge.excludeFromBackground()
                            PermissionDialogs.showPermissionTip(this@CacheClearActivity)
                            shouldRequest.resume(true)
                        }

                        override fun onResult(granted: Boolean, message: String?) {
                            if (granted) {
                                // A grant re-enters checkStoragePermission, which comes back here
                                // and finds the permission held.
                                checkStoragePermission()
                            } else {
                                ToastUtils.showShort(message)
                                // Denial unlocks the list so the selection can be changed again.
                                permissionPending = false
                                // Only this exact permanent-denial message offers the choice of
                                // the app details settings page or closing the screen.
                                if (message == "必要权限被永久拒绝,请到设置界面开启此权限") {
                                    PermissionDialogs.showGoSettingsDialog(this@CacheClearActivity, {
                                        startActivity(SettingsIntents.appDetails(packageName))
                                    }, {
                                        finish()
                                    })
                                }
                            }
                        }

                        override fun onShowReason(shouldRequest: Continuation<Boolean>) {
                            adBridge.excludeFromBackground()
                            PermissionDialogs.showPermissionTip(this@CacheClearActivity)
                            shouldRequest.resume(true)
                        }
                    }))
                }
            }
        }
    }

    private fun showAd() {
        // While isReSplash is true, showAd retries every 1000 ms through mHandler and returns
        // before adShown is set.
        if (SQAdManager.isReSplash()) {
            mHandler.postDelayed({ showAd() }, 1000)
            return
        }
        adShown = true
        // A "reward" extra plays a rewarded video; both the second and third callbacks mark the ad
        // loaded.
        if (intent.getStringExtra("adType") == "reward") {
            adBridge.startRewardVideo(
                this,
                {
                    AdCallbacks.showReward(this)
                },
                {
                    adLoaded = true
                },
                {
                    adLoaded = true
                    // With usage access already granted nothing more happens; otherwise a dialog
                    // asks for it, and its action rescans with isFirstEnter false, so the
                    // transition does not play again.
                    if (CommonUtil.checkUsagePermission()) return@startRewardVideo
                    adBridge.excludeFromBackground()
                    PermissionDialogs.showPermissionDialog(true, "使用情况", this, {
                        getCacheDataList()
                    })
                }
            )
        } else {
            // Any other extra, or none, is passed as "null" to AdLauncher, which picks the ad for
            // that type.
            AdLauncher.showByType(
                intent.getStringExtra("adType") ?: "null",
                adBridge,
                this
            ) {
                adLoaded = true
                if (AppFlavor.isAlternate()) {
                    // The alternate flavor starts a poll that checks every 3000 ms until usage
                    // access is granted and the screen is not stopped.
                    launch(Dispatchers.IO) {
                        // 轮询直到获得使用情况权限且页面回到前台
                        do {
                            delay(3000)
                        } while (!CommonUtil.checkUsagePermission() || isStopped)
                        withContext(Dispatchers.Main) {
                            // With nothing selected the poll goes straight into the cleaning flow;
                            // otherwise it hides the splash layout to reveal the list.
                            if (selectedSize == 0.0) {
                                checkStoragePermission()
                            } else {
                                clSplashLayout.visibility = View.GONE
                            }
                        }
                    }
                }
                // The poll is launched before this check, so the usage-access dialog below can
                // appear while it waits.
                if (CommonUtil.checkUsagePermission()) return@showByType
                adBridge.excludeFromBackground()
                PermissionDialogs.showPermissionDialog(true, "使用情况", this, {
                    getCacheDataList()
                })
            }
        }
    }

    private fun readAdTypeExtra() {
        val extra = intent.getStringExtra("adType")
        if (extra != null) {
            when (extra) {
                "reward" -> return
                "full" -> return
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    fun getCacheSize(context: Context): Long {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val storageStatsManager = context.getSystemService(STORAGE_STATS_SERVICE) as StorageStatsManager
            val manager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val storageVolumes = manager.storageVolumes
            storageVolumes.firstOrNull()?.let {
                val uuidStr = it.uuid
                val uuid = if (uuidStr == null) StorageManager.UUID_DEFAULT else UUID.fromString(uuidStr)
                // Stats are queried per uid, so the figure is the cache bytes StorageStatsManager
                // reports for that uid.
                val stats = storageStatsManager.queryStatsForUid(uuid, getAppUid(context, context.packageName))
                return stats.cacheBytes
            }
            // Reached only when there is no volume at all.
            0L
        } else {
            // Below API 26 nothing is measured: a toast appears and 0 is returned, while loadData
            // itself requires API 26.
            ToastUtils.showShort("版本过低不支持")
            0L
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppUid(context: Context, packageName: String?): Int {
        // 获取应用的ApplicationInfo对象
        val manager = context.packageManager
        // The `!!` throws on a null name, and an unknown package throws NameNotFoundException,
        // which the scan loop does not catch.
        val applicationInfo = manager.getApplicationInfo(packageName!!, PackageManager.GET_META_DATA)
        // 获取应用的 uid
        return applicationInfo.uid
    }
}
