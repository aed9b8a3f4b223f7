/*
 * Builds the device around the app for Robolectric tests. setUp installs three other apps with
 * launcher activities, cache folders, usage stats and cached processes, and sets memory figures.
 * It also turns off usage access, all-files access and the notification-listener setting, then
 * sends a first battery broadcast. Tests then call battery to change the state, the grant
 * functions to give access, and the notification functions to have other apps post. Notifications
 * posted before grantListener wait in a list until the listener connects.
 */
package com.jallenia.power

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Notification
import android.app.NotificationManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.UserHandle
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.widget.TextView
import com.didichuxing.doraemonkit.util.BatteryUtils
import com.jallenia.power.receiver.BatteryBroadCastReceiver
import com.jallenia.power.service.NotificationServices
import com.jallenia.power.util.CommonUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder
import java.io.File
import java.time.Duration

/** The plain device around the app under Robolectric: battery, other apps, processes, notifications, grants. */
object Device {
    /** Package name to label, cache bytes and usage time (ms) of the other installed apps. */
    val apps = linkedMapOf("com.demo.chat" to Triple("聊天", 1_572_864L, 1_800_000L),
        "com.demo.video" to Triple("视频", 839_680L, 7_200_000L), "com.demo.shop" to Triple("商城", 0L, 0L))
    /**
     * Read afresh on each access, since Robolectric gives every test a new application.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The connected NotificationServices: null until grantListener, and reset by setUp.
     */
    private var listener: NotificationServices? = null
    /**
     * How many of the app's own posted notifications forwardOwnNotifications has already passed
     * on.
     */
    private var forwarded = 0
    /** Notifications posted while no listener is connected: they stay active for one that connects later. */
    private val active = ArrayList<StatusBarNotification>()

    fun setUp(level: Int = 85, charging: Boolean = false) {
        // Clears the notification state first, because this object outlives each test.
        listener = null; forwarded = 0; active.clear()
        // A tap from the test before does not count as a repeat tap here.
        CommonUtil::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.setLong(CommonUtil, -1000L)
        // DoKit keeps its battery listeners for the whole process; here each test's app is a new process.
        runCatching { BatteryUtils.unregisterBatteryStatusChangedListener(BatteryBroadCastReceiver.getInstance()) }
        BatteryUtils.registerBatteryStatusChangedListener(BatteryBroadCastReceiver.getInstance())
        val pm = shadowOf(context.packageManager)
        ShadowEnvironment.addExternalDir("sd") // the storage checks read the first external dir
        val processes = ArrayList<ActivityManager.RunningAppProcessInfo>()
        // An app's index i gives it uid 10100 + i, pid 2000 + i and a slightly different icon
        // colour; the linked map keeps that order fixed.
        apps.entries.forEachIndexed { i, (pkg, info) ->
            pm.installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; name = info.first; nonLocalizedLabel = info.first; uid = 10100 + i }
            })
            pm.setApplicationIcon(pkg, ColorDrawable(0xFF3F7FBF.toInt() + i * 0x2000))
            val main = ComponentName(pkg, "$pkg.MainActivity")
            pm.addActivityIfNotPresent(main)
            pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
            // Only apps with cache bytes get a folder, holding one zero-filled file of that size,
            // e.g. 1_572_864 bytes for chat.
            if (info.second > 0) File(Environment.getExternalStorageDirectory(), "Android/data/$pkg/cache").apply { mkdirs() }
                .resolve("cache.bin").writeBytes(ByteArray(info.second.toInt()))
            addUsage(pkg, info.third)
            processes.add(ActivityManager.RunningAppProcessInfo(pkg, 2000 + i, arrayOf(pkg)).apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED })
        }
        val am = shadowOf(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        am.setProcesses(processes)
        // 4 shl 30 is 4 GiB total, and 3 shl 29 is 1.5 GiB available.
        am.setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 3L shl 29 })
        // Robolectric allows every app-op by default; a plain device gives no usage or all-files access.
        setOp(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_IGNORED)
        setOp(MANAGE_STORAGE, AppOpsManager.MODE_IGNORED)
        // No listener enabled (androidx keeps the last non-null value it read otherwise).
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners", "")
        battery(level, if (charging) BatteryManager.BATTERY_STATUS_CHARGING else BatteryManager.BATTERY_STATUS_DISCHARGING)
    }

    fun battery(level: Int, status: Int, temperature: Int = 315, voltage: Int = 4123) {
        // Any status other than DISCHARGING, FULL included, reports the charger as plugged in on
        // AC.
        val plugged = if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) 0 else BatteryManager.BATTERY_PLUGGED_AC
        // Sent sticky, so a receiver registered later still gets the latest state; temperature is
        // in tenths of a degree and voltage in millivolts.
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature).putExtra(BatteryManager.EXTRA_VOLTAGE, voltage))
        // Runs the main looper so receivers have handled the broadcast before the caller reads
        // anything.
        idle()
    }

    private const val MANAGE_STORAGE = "android:manage_external_storage"

    private fun setOp(op: String, mode: Int) = shadowOf(context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        .setMode(op, Process.myUid(), context.packageName, mode)

    /** The package's time on screen since the device started, as the usage stats report it. */
    fun addUsage(pkg: String, ms: Long) {
        val now = System.currentTimeMillis()
        // The stats span only the second before now, with the visible time written straight into
        // the field by reflection.
        val s = UsageStatsBuilder.newBuilder().setPackageName(pkg).setFirstTimeStamp(now - 1000).setLastTimeStamp(now).build()
        UsageStats::class.java.getField("mTotalTimeVisible").setLong(s, ms)
        shadowOf(context.getSystemService(UsageStatsManager::class.java)).addUsageStats(UsageStatsManager.INTERVAL_BEST, s)
    }

    fun grantUsage() = setOp(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_ALLOWED)

    /** Storage access: the storage permissions and, from Android 11, all-files access. */
    fun grantStorage() {
        // Both halves are needed: the runtime permissions, and the all-files app-op that setUp
        // denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        setOp(MANAGE_STORAGE, AppOpsManager.MODE_ALLOWED)
    }

    /** Turns on notification-listener access; the system then binds and connects the listener. */
    fun grantListener() {
        // The setting that setUp cleared now names this service's component.
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners",
            ComponentName(context, NotificationServices::class.java).flattenToString())
        // Queued notifications become active before onListenerConnected, so the service sees them
        // when it connects.
        listener = Robolectric.setupService(NotificationServices::class.java).also { service ->
            active.forEach { shadowOf(service).addActiveNotification(it) }
            active.clear()
            service.onListenerConnected()
        }
    }

    /** Two from 聊天, one from 视频. */
    fun postThree() {
        postNotification("com.demo.chat", 1, "张三", "在吗")
        postNotification("com.demo.chat", 2, "李四", "开会")
        postNotification("com.demo.video", 3, "更新", "新剧上线")
    }

    /** Another app posts a notification; the system hands it to a connected listener. */
    fun postNotification(pkg: String, id: Int, title: String, text: String) {
        val n = Notification.Builder(context, "default").setContentTitle(title).setContentText(text)
            .setSmallIcon(android.R.drawable.ic_dialog_info).build()
        // Each one carries uid 10100 and that uid's user, the given id, no tag, and the current
        // time.
        post(StatusBarNotification(pkg, pkg, id, null, 10100, 0, n, UserHandle.getUserHandleForUid(10100), null, System.currentTimeMillis()))
    }

    private fun post(sbn: StatusBarNotification) {
        // With no listener connected, the notification only joins the queue for grantListener.
        val service = listener ?: return run { active.add(sbn) }
        // Added to the active list before the callback, so the listener's own query for active
        // notifications already includes it.
        shadowOf(service).addActiveNotification(sbn)
        service.onNotificationPosted(sbn)
    }

    /** Hands the app's own newly posted notifications to the listener, as the system would. */
    fun forwardOwnNotifications() {
        val posted = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // Skips those already passed on: with 3 posted and forwarded at 2, only the third goes
        // through, then forwarded becomes 3; all use id 1.
        for (n in posted.drop(forwarded)) post(StatusBarNotification(context.packageName, context.packageName, 1, null,
            Process.myUid(), 0, n, Process.myUserHandle(), null, System.currentTimeMillis()))
        forwarded = posted.size
    }

    /** The latest toast's text: the platform's text toast, or the message view of DoKit's. */
    fun toastText(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Runs main-looper tasks due within ms of fake time; 0 runs only those already due.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
