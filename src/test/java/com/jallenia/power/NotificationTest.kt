/*
 * Drives the notification manager screen through Robolectric's NotificationManager and application
 * shadows. Device supplies the listener service, the sample notifications and the idling. Each
 * test posts notifications, opens the manager with adType "reward" and idles 4 s, then reads the
 * shown texts recursively. NotificationServices.notificationMap is static and cleared before each
 * test, so counts never carry over. The access tests pause and resume the same controller, because
 * the screen re-checks access on resume.
 */
package com.jallenia.power

import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cssf.superpower.R
import com.jallenia.power.service.NotificationServices
import com.jallenia.power.ui.activity.NotificationClearActivity
import com.jallenia.power.ui.activity.NotificationManagerActivity
import com.jallenia.power.ui.activity.PermissionGuideActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    /**
     * A getter, so every use fetches the NotificationManager shadow of the current test's context.
     */
    private val nm get() = shadowOf(Device.context.getSystemService(NotificationManager::class.java))
    private val app get() = shadowOf(Device.context as android.app.Application)

    /**
     * notificationMap lives in a companion object and survives between tests, so it is emptied
     * alongside Device.setUp.
     */
    @Before fun setUp() {
        Device.setUp(); NotificationServices.notificationMap.clear()
    }

    /** Opens the manager as its callers do (adType "reward") and lets the transition end. */
    private fun open(): ActivityController<NotificationManagerActivity> =
        Robolectric.buildActivity(NotificationManagerActivity::class.java,
            Intent(Device.context, NotificationManagerActivity::class.java).putExtra("adType", "reward")).setup().also { Device.idle(4000) }

    /**
     * Walks the view tree depth first and keeps only TextViews that are shown, so hidden rows and
     * placeholders stay out of the lists.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.list() = texts(findViewById(R.id.rcv_notifications))

    /**
     * Reads Device's private listener field by reflection, to call the service's callbacks and
     * read its active notifications.
     */
    private fun service() = Device::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(Device) as NotificationServices

    /**
     * Three notifications from two apps give the total 3. The list is grouped by app: a header and
     * count, then each notification's two texts.
     */
    @Test fun listsOtherAppsGroupedWithTotal() {
        Device.grantListener(); Device.postThree()
        val a = open().get()
        assertEquals("3", a.text(R.id.tv_notifications_num))
        // Texts containing ':' are dropped, so only the stable texts are compared.
        assertEquals(listOf("聊天", "2条", "张三", "在吗", "李四", "开会", "视频", "1条", "更新", "新剧上线"), a.list().filterNot { ':' in it })
    }

    @Test fun clearPostsTaggedNotificationAndOpensResult() {
        Device.grantListener(); Device.postThree()
        val a = open().get()
        a.findViewById<View>(R.id.tv_clear).performClick()
        // Clearing posts exactly one notification of the app's own, marked by the boolean extra
        // the service looks for.
        assertTrue(nm.allNotifications.single().extras.getBoolean("cssq.clear.notification"))
        // Forwarding the app's own notification to the service lets the service see that mark and
        // empty its map and active list.
        Device.forwardOwnNotifications()
        assertTrue(NotificationServices.notificationMap.isEmpty())
        assertEquals(0, service().activeNotifications.size)
        assertTrue(a.isFinishing)
        val next = app.nextStartedActivity
        assertEquals(NotificationClearActivity::class.java.name, next.component!!.className)
        // The result screen is built from the intent the manager started, so it gets the cleared
        // count from it.
        val r = Robolectric.buildActivity(NotificationClearActivity::class.java, next).setup().get()
        Device.idle(4000)
        assertEquals("已清理3条垃圾通知", r.text(R.id.tv_percentage))
        // The tool grid: the six other tools, without the notification cleaner itself.
        val grid = r.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcv_battery_function)
        // Six items, because the notification cleaner does not list itself.
        assertEquals(6, grid.adapter!!.itemCount)
        // Only the first four shown texts are compared, in layout order.
        assertEquals(listOf("电池体检", "电池状态分析，提高续航", "立即体检", "充电保护"), texts(grid).take(4))
    }

    /** The service's rules: an update replaces its entry, a removed notification leaves the list. */
    @Test fun updatedAndRemovedNotificationsAreNotListedTwice() {
        // The chat app's notification 2 is reposted with new text, and the video notification is
        // removed through the service callback.
        Device.grantListener(); Device.postThree()
        Device.postNotification("com.demo.chat", 2, "李四", "改到三点")
        service().run { onNotificationRemoved(activeNotifications.first { it.packageName == "com.demo.video" }) }
        val a = open().get()
        // Only chat's two notifications remain. The updated one replaced its entry rather than
        // adding a third.
        assertEquals("2", a.text(R.id.tv_notifications_num))
        assertEquals(listOf("聊天", "2条", "张三", "在吗", "李四", "改到三点"), a.list().filterNot { ':' in it })
    }

    /** Opened with no ad to show, and with a notification left from an app since uninstalled. */
    @Test fun withoutAdTheListLoadsAndLeavesOutUninstalledApps() {
        // Without an adType extra the list must still load. A notification from a package that is
        // not installed is posted alongside the three.
        Device.grantListener(); Device.postThree()
        Device.postNotification("com.gone.app", 4, "旧应用", "已卸载")
        val a = Robolectric.buildActivity(NotificationManagerActivity::class.java).setup().also { Device.idle(4000) }.get()
        // The total stays 3 rather than 4, and only two app groups carry a count, so the
        // uninstalled package is left out entirely.
        assertEquals("3", a.text(R.id.tv_notifications_num))
        assertEquals(2, a.list().count { it.endsWith("条") })
    }

    /**
     * With the listener granted but nothing posted, clearing only shows a toast: it posts nothing,
     * starts nothing and does not finish.
     */
    @Test fun clearWithNothingOnlyToasts() {
        Device.grantListener()
        val a = open().get()
        a.findViewById<View>(R.id.tv_clear).performClick()
        assertEquals("暂无通知可清理", Device.toastText())
        assertTrue(nm.allNotifications.isEmpty())
        assertNull(app.nextStartedActivity)
        assertFalse(a.isFinishing)
    }

    @Test fun withoutListenerAccessDialogFirstThenListLoads() {
        Device.postThree() // active before the listener connects: it finds them then
        val c = open()
        // Only one access dialog may be showing; a second one shown on resume or idle would fail
        // the list comparison.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(listOf(dialog), ShadowDialog.getShownDialogs().filter { it.isShowing }) // one access dialog
        // Until access is granted the count stays at zero.
        assertEquals("0", c.get().text(R.id.tv_notifications_num))
        assertEquals("需要开启通知权限", shadowOf(dialog).title)
        // Confirming the dialog starts two activities; the started queue returns the most recent
        // first.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); Device.idle()
        // The settings page, then the guide over it (the latest comes first).
        assertEquals(PermissionGuideActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, app.nextStartedActivity.action)
        Device.grantListener()
        // Pausing and resuming the same controller makes the screen re-check access and load the
        // three notifications.
        c.pause().resume(); Device.idle()
        assertEquals("3", c.get().text(R.id.tv_notifications_num))
    }

    /** Notifications of the app switched off: it asks for them, and loads the list once when they are on. */
    @Test fun notificationPermissionRequestLoadsListOnce() {
        // With the app's own notifications off, opening the manager goes first to the app
        // notification settings.
        nm.setNotificationsEnabled(false)
        Device.grantListener(); Device.postThree()
        val c = open()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, app.nextStartedActivity.action)
        assertEquals("0", c.get().text(R.id.tv_notifications_num))
        nm.setNotificationsEnabled(true)
        // After notifications are enabled, the resume loads the list.
        c.pause().resume(); Device.idle()
        assertEquals("3", c.get().text(R.id.tv_notifications_num))
        // Two app groups and not four show that the list was loaded once, not once for the
        // permission and again for resume.
        assertEquals(2, c.get().list().count { it.endsWith("条") })
        // Left off, the screen closes.
        nm.setNotificationsEnabled(false)
        // A second screen opened while notifications are still off finishes when it is resumed.
        val d = open()
        d.pause().resume(); Device.idle()
        assertTrue(d.get().isFinishing)
    }
}
