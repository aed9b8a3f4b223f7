/*
 * This screen plays a transition animation and then shows a full-screen or reward ad, picked by
 * the "adType" intent extra, before it checks notification access and lists notifications. Entries
 * come from NotificationServices.notificationMap, grouped by package into NotificationFirstModel
 * items that carry the app icon, label, count and children, and notificationCount totals the
 * children. The Back key stays blocked until the transition ends. The backKeyLocked and
 * resumeReady flags, set from onStop and read in onResume, move the ad to onResume if the user
 * left while locked. Clearing empties the map, posts a notification carrying a boolean extra,
 * deletes the cached "notificationValue" and opens NotificationClearActivity with the count.
 */
package com.jallenia.power.ui.activity

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.service.notification.StatusBarNotification
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.cssf.superpower.R
import com.jallenia.ad.SQAdManager
import com.jallenia.base.base.BaseViewModel
import com.jallenia.power.adapter.AdapterNotification
import com.jallenia.power.databinding.ActivityNotificationManagerBinding
import com.jallenia.power.model.NotificationFirstModel
import com.jallenia.power.model.NotificationSecondModel
import com.jallenia.power.service.NotificationServices
import com.jallenia.power.ui.main.AdBaseActivity
import com.jallenia.power.util.CommonUtil
import unnamed.CacheUtil
import unnamed.NodeItem
import unnamed.PermissionDialogHelper
import unnamed.Permissions
import unnamed.RewardHandler
import unnamed.SpecialPermissionUtil

class NotificationManagerActivity : AdBaseActivity<BaseViewModel<*>, ActivityNotificationManagerBinding>() {

    //动画的layout
    lateinit var clSplashLayout : ConstraintLayout
    //清理文字
    lateinit var tvClear : TextView
    //通知列表
    lateinit var rcvNotifications : RecyclerView
    //加载view
    lateinit var lottieView : LottieAnimationView
    //广告是否显示完毕 显示完毕后 不请求广告
    private var adShown = false
    /**
     * Total child entries across all groups, reset and recounted on each loadNotifications call,
     * shown in tvNotificationsNum and passed on when clearing.
     */
    private var notificationCount = 0
    //返回
    lateinit var ivBack : ImageView
    //展示当前进度
    lateinit var tvProgress : TextView
    /**
     * It is a val, so loading clears and refills it in place instead of replacing it, and
     * bindNotificationList then calls notifyDataSetChanged on the lazily created adapter built
     * from it.
     */
    val notificationList: MutableList<NodeItem> = mutableListOf()
    val adapter : AdapterNotification by lazy {
        AdapterNotification(notificationList)
    }
    /**
     * True from creation until the transition callback unlocks it; while true, onKeyDown ignores
     * Back and onStop sets resumeReady to false.
     */
    private var backKeyLocked = true
    
    // 控制onResume中的逻辑执行
    private var resumeReady = true

    override fun getLayoutId(): Int {
        return R.layout.activity_notification_manager
    }
    override fun initDataObserver() {
    }

    override fun initView() {
        tvClear = mDataBinding.tvClear
        lottieView = mDataBinding.lvBody
        clSplashLayout = mDataBinding.clSplash
        tvProgress = mDataBinding.tvProgress
        rcvNotifications = mDataBinding.rcvNotifications
        ivBack = mDataBinding.ivBack
        //第一次进来 开启动画
        CommonUtil.startPlayTransitionLottie(this,tvProgress,clSplashLayout) {
            setLoadingVisibleFrom(false)
            setBackKeyLocked(false)
            if (getResumeReady()) {
                showAdFromIntent()
            }
        }
        handleAdTypeIntent()
    }
    
    fun getResumeReady(): Boolean = resumeReady

    fun setBackKeyLocked(locked: Boolean) {
        backKeyLocked = locked
    }

    override fun loadData() {
        lottieView.setAnimation("lottie_notification_search.json")
        lottieView.repeatCount = LottieDrawable.INFINITE
        lottieView.playAnimation()
        ivBack.setOnClickListener {
            //退出
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While locked, super.onKeyDown is skipped, so the back press never reaches the default
        // activity handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && backKeyLocked) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // Once showAdFromIntent has passed its delay check, later resumes do nothing here.
        if (adShown) return
        if (!resumeReady) {
            // 返回键未锁定时，才执行广告相关逻辑
            if (!backKeyLocked) {
                showAdFromIntent()
            }
            resumeReady = true
        }
    }

    override fun onStop() {
        super.onStop()
        // 在onStop中进行预处理，为onResume做准备
        if (backKeyLocked) {
            // 返回键锁定时，设置resumeReady为false，等待onResume中的逻辑执行
            resumeReady = false
        }
    }
    
    private fun handleAdTypeIntent() {
        val adType = intent.getStringExtra("adType") ?: return
        when (adType) {
            "full",
            "reward" -> {

            }
        }
    }

    private fun showAdFromIntent() {
        // While isReSplash() is true, it retries every 1000 ms through the splash layout's
        // handler, and adShown stays false until the check passes.
        if (SQAdManager.isReSplash()){
            getSplashLayout().postDelayed({
                showAdFromIntent()
            },1000L)
            return
        }
        // Set before any ad starts, so onResume will not start a second one.
        adShown = true
        val adType = intent.getStringExtra("adType")
        when (adType) {
            "full" -> {
                getAdBridge().startFull(this){
                    checkNotificationAccess()
                }
            }
            "reward" -> {
                // Close and finally both call checkNotificationAccess, so the list may be built
                // twice. The reward callback passes this activity to RewardHandler.rewardAction.
                getAdBridge().startRewardVideo(this, onRewardVerify = {
                    RewardHandler.rewardAction.invoke(this)
                }, onRewardedVideoAdClose = {
                    checkNotificationAccess()
                }, onFinally = {
                    checkNotificationAccess()
                })
            }
            // No ad to show: the list loads at once.
            else -> checkNotificationAccess()
        }
    }

    //加载通知列表
    private fun loadNotifications() {
        // Rebuilt on each call: an ad's close and finally callbacks both load, and so does the permission grant.
        notificationList.clear()
        notificationCount = 0
      // Example: groups holding 3 and 2 children give notificationCount 5 and two items in
      // notificationList.
      var groups =  buildNotificationGroups()
        groups.forEach {
            // buildNotificationGroups always sets childList, so the !! holds for the groups it
            // returns.
            val listChild = it.childList!!
            listChild.forEach { _ ->
                notificationCount ++
            }
            notificationList.add(it)
        }
        // If the check fails, the groups are already in the list but not bound. On grant the whole
        // method runs again and rebuilds it, and on refusal the screen closes.
        if (!Permissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
            Permissions.with(this).permission("android.permission.NOTIFICATION_SERVICE").request { permissions, allGranted ->
                    if (allGranted) {
                        loadNotifications()
                    } else {
                        finish()
                    }
                }
            return
        }
        // runOnUiThread runs the block at once on the main thread and posts it from any other
        // thread.
        runOnUiThread { bindNotificationList() }

    }

    /**
     * The list loads directly only when both SpecialPermissionUtil.isEnabled and
     * notificationListenerEnable are true. If either is false, excludeFromBackground runs and then
     * the same dialog is shown, and the list loads only from its grant callback.
     */
    private fun checkNotificationAccess() {
        val isEnabled = SpecialPermissionUtil.isEnabled(this)
        if (isEnabled) {
            if (CommonUtil.notificationListenerEnable()) {
                loadNotifications()
            } else {
                getAdBridge().excludeFromBackground()
                PermissionDialogHelper.showPermissionDialog(
                    isAddNotification = true,
                    scene = "通知权限",
                    activity = this,
                    onPermissionGranted = {
                        loadNotifications()
                    }
                )
            }
        } else {
            getAdBridge().excludeFromBackground()
            PermissionDialogHelper.showPermissionDialog(
                isAddNotification = true,
                scene = "通知权限",
                activity = this,
                onPermissionGranted = {
                    loadNotifications()
                }
            )
        }
    }



    private fun onClearClicked(view: View) {
        // With nothing in the adapter, only a toast is shown and no state changes.
        if (adapter.data.size <= 0) {
            showToast("暂无通知可清理")
            return
        }
        //执行清理
        NotificationServices.notificationMap.clear()
        val sdkVersion = Build.VERSION.SDK_INT;
        val notificationManager = getSystemService(NotificationManager::class.java);
        val notification: Notification
        val extras = Bundle()
        extras.putBoolean("cssq.clear.notification",true)
        // On API 26+ a channel must exist before notify, so channel "ID" is created, which is
        // allowed again with the same id, and the notification is posted with id 11. Older
        // versions use the builder without a channel and id 1.
        if (sdkVersion >= 26){
            val channelId = "ID";
            notification = NotificationCompat.Builder (this,channelId).setSmallIcon(R.drawable.icon_app_logo)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle()).setExtras(extras).setPriority(NotificationCompat.PRIORITY_MAX).build()
            val notificationChannel = NotificationChannel (channelId,channelId,NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel (notificationChannel);
            notificationManager.notify(11,notification);//id是不能重复的哦
        }else{
            notification = NotificationCompat.Builder (this).setSmallIcon(R.drawable.icon_app_logo)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle()).setPriority(NotificationCompat.PRIORITY_MAX).setExtras(extras).build()
            notificationManager.notify(1,notification);//id是不能重复的哦
        }

        //清理通知后,清理缓存数据
        CacheUtil.delete("notificationValue")
        // 跳转页面
        val intent = Intent(this,NotificationClearActivity::class.java)
        // The count is sent as a String, so the receiver has to read it with getStringExtra.
        // finish() then removes this screen from the back stack.
        intent.putExtra("notificationSize",notificationCount.toString())
        startActivity(intent)
        finish()
    }





    /**
     * 按包名分组，构建通知分组列表
     */
    private fun buildNotificationGroups(): MutableList<NotificationFirstModel> {
        // Keys are used as package names, and each value's entries become that group's children.
        val map = NotificationServices.notificationMap
        val groups: MutableList<NotificationFirstModel> = ArrayList()
        for ((key, value) in map) {
            val items: MutableList<NotificationSecondModel> = ArrayList()
            for (info in value) {
                items.add(info)
            }

            // 借助 PackageManager 取名称与图标
            val pm = packageManager
            // A package that is no longer installed is left out.
            val icon = try { pm.getApplicationIcon(key) } catch (e: PackageManager.NameNotFoundException) { continue }
            // This is reached only after the icon lookup succeeded for the same key.
            val ai = pm.getApplicationInfo(key, 0)
            val name = pm.getApplicationLabel(ai).toString()

            val group: NotificationFirstModel = NotificationFirstModel(
                packageName = key,
                iconDrawable = icon,
                appName = name,
                countText = items.size.toString() + "条",
                childList = items
            )
            groups.add(group)
        }
        return groups
    }

    /**
     * 绑定adapter
     */
    private fun bindNotificationList() {
        // Each load sets the same adapter again, and setOnClickListener replaces the previous
        // listener, so repeat loads do not stack click handlers.
        rcvNotifications.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        mDataBinding.tvNotificationsNum.text = (notificationCount).toString()
        tvClear.setOnClickListener{ view ->
            onClearClicked(view)
        }
    }

    @RequiresApi(24)
    fun onNotificationRemoved(sbn: StatusBarNotification?) {
    }

    fun onNotificationPosted(sbn: StatusBarNotification) {
    }
}
