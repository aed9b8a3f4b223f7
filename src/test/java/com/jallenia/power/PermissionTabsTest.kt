/*
 * Tests the storage, usage-access and notification-listener prompts that guard the main tabs'
 * rows, plus the settings tab rows and the permission screens. tab builds a fresh MainActivity,
 * taps a tab and drains the started queue, so only the next tap's intents are seen. started skips
 * the permission-request intents Robolectric records, so it returns real screens. answer replies
 * to the activity's last permission request with all grants or all denials and then idles. rows
 * and targets are parallel lists, compared in order.
 */
package com.jallenia.power

import android.Manifest.permission.READ_EXTERNAL_STORAGE as READ
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE as WRITE
import android.app.Activity
import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cssf.superpower.R
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.power.ui.activity.*
import com.jallenia.power.ui.main.MainActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PermissionTabsTest {
    /**
     * A getter over the application shadow, whose started-activity queue started() reads.
     */
    private val app get() = shadowOf(Device.context as android.app.Application)

    /**
     * Device.setUp runs before every test, so no grant carries over from an earlier test.
     */
    @Before fun setUp() = Device.setUp()

    /**
     * The controller is returned, so callers can pause and resume MainActivity. The started queue
     * is drained, so only the next tap's intents are read.
     */
    private fun tab(id: Int) = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        tap(it.get(), id); while (started() != null) Unit
    }

    /**
     * The 600 ms idle lets the click's follow-up work (a permission request, a started screen, a
     * toast) happen before the checks.
     */
    private fun tap(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); Device.idle(600) }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** The next screen started, past the permission requests. */
    private fun started(): Intent? = app.nextStartedActivity?.let { if (it.action?.endsWith("REQUEST_PERMISSIONS") == true) started() else it }

    /**
     * Pops the next real screen and fails unless its component is the expected class.
     */
    private fun opened(cls: Class<*>) = started()!!.also { assertEquals(cls.name, it.component?.className) }

    /**
     * The result codes are 0 for PERMISSION_GRANTED and -1 for PERMISSION_DENIED, one for each
     * requested permission.
     */
    private fun answer(a: Activity, grant: Boolean) {
        val r = shadowOf(a).lastRequestedPermission
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, IntArray(r.requestedPermissions.size) { if (grant) 0 else -1 })
        Device.idle()
    }

    /**
     * The !! requires position i to be bound; these lists are short enough to be laid out in full.
     */
    private fun row(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView

    @Test fun settingsTabShowsVersionAndOpensEachRow() {
        val a = tab(R.id.tab_settings).get()
        // The version text is compared exactly, including the channel after the version.
        assertEquals("V1.0.0 001", text(a, R.id.version_text))
        // Each page name is put into the %s of this format to give the URL the web screen should
        // load.
        val portal = "http://app-portal.example/%s?appId=YOUR_APP_ID&aliasCode=001"
        // Each settings row opens its own screen, and that screen's back button finishes it.
        for ((id, cls) in listOf(R.id.must_charging_record_any to ChargingRecordActivity::class.java,
            R.id.must_setting_permission_any to PermissionActivity::class.java, R.id.must_setting_feedback_any to FeedBackActivity::class.java)) {
            tap(a, id)
            val screen = Robolectric.buildActivity(cls, opened(cls)).setup().get()
            tap(screen, R.id.iv_back)
            assertTrue(screen.isFinishing)
        }
        for ((id, page) in listOf(R.id.must_setting_service_any to "service", R.id.must_setting_policy_any to "policy")) {
            tap(a, id)
            val web = Robolectric.buildActivity(WebViewActivity::class.java, opened(WebViewActivity::class.java)).setup().get()
            // The screen's content is the WebView itself, as the first child of
            // android.R.id.content.
            val view = web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
            assertEquals(portal.format(page), shadowOf(view).lastLoadedUrl)
        }
        // The update row answers with a toast only and starts no screen.
        tap(a, R.id.must_setting_update_any)
        assertEquals("已是最新版本", Device.toastText())
        assertNull(started())
    }

    /**
     * Each pair is a tab and a row inside it, and the order lines up with targets below.
     */
    private val rows = listOf(
        R.id.tab_secure to R.id.jump_inspect_one_title, R.id.tab_secure to R.id.jump_inspect_two_layout,
        R.id.tab_secure to R.id.secure_check_layout, R.id.tab_secure to R.id.uninstall_layout,
        R.id.tab_battery to R.id.must_clear_any, R.id.tab_battery to R.id.must_check_any)

    /**
     * The last two targets show that must_clear_any opens CacheClearActivity and must_check_any
     * opens SecureCheckActivity.
     */
    private val targets = listOf(SecureJumpInspectActivity::class.java, SecureJumpInspectActivity::class.java, SecureCheckActivity::class.java,
        AppUninstallActivity::class.java, CacheClearActivity::class.java, SecureCheckActivity::class.java).map { it.name }

    @Test fun rowsOpenTheirScreensWhenStorageIsGranted() {
        Device.grantStorage(); Device.grantUsage()
        // Each row is tapped on a fresh MainActivity, so one row's screen cannot hide another.
        val opened = rows.map { (t, id) -> tab(t).get().let { tap(it, id); started() } }
        assertEquals(targets, opened.map { it!!.component!!.className })
        // The two SecureJumpInspectActivity rows pass jump 1 and 2, and the secure-check row
        // passes 2.
        assertEquals(listOf(1, 2, 2), opened.take(3).map { it!!.getIntExtra("jump", 0) })
        // Index 4 is must_clear_any, which opens the cache cleaner with adType "full".
        assertEquals("full", opened[4]!!.getStringExtra("adType"))
    }

    /**
     * Each row asks for storage, and granting in the prompt must open the row's screen exactly
     * once.
     */
    @Test fun rowsOpenTheirScreenOnceStorageIsGrantedInThePrompt() {
        Device.grantUsage()
        val opened = rows.map { (t, id) ->
            app.denyPermissions(READ, WRITE)
            val a = tab(t).get()
            tap(a, id)
            // The grant goes into the app before the result is delivered, so the row's own
            // permission check agrees with the answer.
            Device.grantStorage(); answer(a, true)
            // A second started() returning null proves the screen was opened only once.
            started().also { assertNull(started()) }
        }
        assertEquals(targets, opened.map { it!!.component!!.className })
    }

    /**
     * Every row asks for READ then WRITE and shows a dialog while it asks. A denial closes the
     * dialog, toasts and opens nothing.
     */
    @Test fun rowsAskForStorageFirstAndADenialSaysSo() {
        for ((t, id) in rows) {
            val a = tab(t).get()
            // The toasts are reset, so the later toast check sees only this row's toast.
            ShadowToast.reset()
            tap(a, id)
            assertEquals(listOf(READ, WRITE), shadowOf(a).lastRequestedPermission.requestedPermissions.toList())
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            answer(a, false)
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
            assertEquals("请授予存储权限", Device.toastText())
            assertNull(started())
        }
    }

    /**
     * When a rationale is due, a denial shows an explanation. Confirming it asks again; cancelling
     * it ends as a denial.
     */
    @Test fun rationaleConfirmAsksAgainAndCancelEndsDenied() {
        val pm = shadowOf(Device.context.packageManager)
        // The rationale flag is set for READ only, which is enough for the rationale dialog to
        // appear.
        pm.setShouldShowRequestPermissionRationale(READ, true)
        val a = tab(R.id.tab_secure).get()
        tap(a, R.id.secure_check_layout)
        val first = shadowOf(a).lastRequestedPermission
        answer(a, false)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The explanation text must mention the READ_EXTERNAL_STORAGE name.
        assertTrue(dialog.findViewById<TextView>(R.id.tv_permission_description).text.contains("READ_EXTERNAL_STORAGE"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick(); Device.idle()
        // A new request object shows that confirming asked again rather than reusing the first
        // request.
        assertNotSame(first, shadowOf(a).lastRequestedPermission)
        // No denial toast appears while the second request is pending.
        assertNull(Device.toastText())
        answer(a, false)
        // Cancelling the second rationale gives the denial toast and no screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); Device.idle()
        assertEquals("请授予存储权限", Device.toastText())
        assertNull(started())
    }

    @Test fun uninstallWithoutUsageAccessGuidesThenListsAppsToUninstall() {
        Device.grantStorage()
        // the shadow allows every op by default; a device starts without usage access
        shadowOf(Device.context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), Device.context.packageName, AppOpsManager.MODE_DEFAULT)
        // The controller is kept so MainActivity can be resumed after the usage-access detour.
        val main = tab(R.id.tab_secure)
        tap(main.get(), R.id.uninstall_layout)
        // The guide is started after the settings page, so it leaves the queue first.
        opened(PermissionGuideActivity::class.java)
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, started()!!.action)
        Device.grantUsage()
        // On resume with usage access granted, the row goes on and starts AppUninstallActivity.
        main.pause().resume(); Device.idle()
        val a = Robolectric.buildActivity(AppUninstallActivity::class.java, opened(AppUninstallActivity::class.java)).setup().get()
        Device.idle()
        val rv = a.findViewById<RecyclerView>(R.id.rcv_apps)
        val names = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
        assertEquals(setOf("聊天", "视频", "商城"), names.toSet())
        // The tapped row is found by its name, not its position, because the three apps are
        // compared as a set.
        row(rv, names.indexOf("视频")).performClick()
        // Tapping an app starts the system uninstall with a package: URI for that app.
        started()!!.let { assertEquals(Intent.ACTION_DELETE, it.action); assertEquals("package:com.demo.video", it.dataString) }
    }

    /**
     * The permission screen shows both accesses as off, opens listener settings, and requests
     * storage directly.
     */
    @Test fun permissionScreenShowsStatesAndAsksForStorage() {
        val c = Robolectric.buildActivity(PermissionActivity::class.java).setup()
        val a = c.get()
        assertEquals(listOf("未开启", "未开启"), listOf(text(a, R.id.tv_enableds), text(a, R.id.tv_enabled)))
        tap(a, R.id.tv_enabled)
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, started()!!.action)
        tap(a, R.id.tv_enableds)
        // This screen requests WRITE before READ, the reverse of the tab rows.
        assertEquals(listOf(WRITE, READ), shadowOf(a).lastRequestedPermission.requestedPermissions.toList())
        answer(a, true)
        assertEquals("已获取该权限", Device.toastText())
        assertEquals("已开启", text(a, R.id.tv_enableds))
        // Once granted, the storage state and a toast are shown, and no dialog stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        Device.grantListener()
        // The listener state is only re-read on resume.
        c.pause().resume()
        assertEquals("已开启", text(a, R.id.tv_enabled))
    }

    @Test fun permissionListShowsBundleAppsAndOpensDetails() {
        // A settings activity with an APPLICATION_DETAILS_SETTINGS filter for package: URIs makes
        // the details intent resolvable.
        val settings = ComponentName("com.android.settings", "com.android.settings.Details")
        shadowOf(Device.context.packageManager).apply {
            addActivityIfNotPresent(settings)
            addIntentFilterForActivity(settings, IntentFilter("android.settings.APPLICATION_DETAILS_SETTINGS").apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") })
        }
        // The screen reads its title, tips and package list from one Bundle extra named
        // permissionData.
        val data = Bundle().apply {
            putString("permissionTitle", "定位权限"); putString("permissionTips", "这些应用可以定位")
            putStringArrayList("appPermissionList", arrayListOf("com.demo.chat", "com.demo.shop"))
        }
        val a = Robolectric.buildActivity(PermissionAppListActivity::class.java,
            Intent(Device.context, PermissionAppListActivity::class.java).putExtra("permissionData", data)).setup().get()
        Device.idle()
        assertEquals("定位权限 这些应用可以定位", text(a, R.id.tv_title) + " " + text(a, R.id.tv_tips))
        val rv = a.findViewById<RecyclerView>(R.id.rv_app_list)
        // Apps are listed in the bundle's order, and each shows its label rather than its package
        // name.
        assertEquals(listOf("聊天", "商城"), (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() })
        row(rv, 1).performClick()
        // Tapping the second row opens details for its package.
        assertEquals("package:com.demo.shop", started()!!.dataString)
        // The title doubles as the back control and finishes the screen.
        tap(a, R.id.tv_title)
        assertTrue(a.isFinishing)
    }

    @Test fun guideNamesTheAppAndCloses() {
        val a = Robolectric.buildActivity(PermissionGuideActivity::class.java).setup().get()
        // The tips name the app as the guide asks the user to find it.
        assertEquals("找到超级省电,点击开启", text(a, R.id.tv_tips))
        tap(a, R.id.close_view)
        assertTrue(a.isFinishing)
    }
}
