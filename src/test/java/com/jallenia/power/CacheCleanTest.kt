/*
 * Robolectric tests of CacheClearActivity against Device's apps: chat with 1_572_864 cache bytes,
 * video with 839_680, and shop with none, so only two rows appear. setUp grants usage and storage
 * access, and a test denies one through app-ops when it checks the path without it. Helpers read
 * each row as label, size and selected state, and the three total texts as one string. run() mixes
 * short real sleeps with looper time, so both background IO and delayed main-thread steps finish.
 */
package com.jallenia.power

import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Process
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.cssf.superpower.R
import com.jallenia.power.ui.activity.CacheClearActivity
import com.jallenia.power.ui.activity.CacheClearingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlinx.coroutines.Job

/** Cache clean: CacheClearActivity's list, totals, clearing, tips dialog, usage access and storage permission. */
@RunWith(RobolectricTestRunner::class)
class CacheCleanTest {
    /**
     * Set by start(); pausing and resuming it plays the user coming back from a settings screen.
     */
    private lateinit var c: ActivityController<CacheClearActivity>
    private val a get() = c.get()

    @Before fun setUp() {
        Device.setUp(); Device.grantUsage(); Device.grantStorage()
    }

    /**
     * Turns an app-op off for this app's own uid, overriding the grant made in setUp.
     */
    private fun deny(op: String) = shadowOf(Device.context.getSystemService(AppOpsManager::class.java))
        .setMode(op, Process.myUid(), Device.context.packageName, AppOpsManager.MODE_IGNORED)

    /** Lets the IO work and the 3 s transition finish. */
    private fun run(ms: Long = 5000) = repeat((ms / 100).toInt()) { Thread.sleep(5); Device.idle(100) }

    private fun start() {
        // Opens the screen with an adType extra of full, then lets its list load.
        c = Robolectric.buildActivity(CacheClearActivity::class.java,
            Intent(Device.context, CacheClearActivity::class.java).putExtra("adType", "full")).setup()
        run()
    }

    private fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
    private fun tap(id: Int) { a.findViewById<View>(id).performClick(); run(600) }
    private fun row(i: Int) = a.findViewById<RecyclerView>(R.id.rcv_battery_function).getChildAt(i)
    private fun rows() = a.findViewById<RecyclerView>(R.id.rcv_battery_function).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.map {
            "${it.findViewById<TextView>(R.id.app_name).text} ${it.findViewById<TextView>(R.id.app_size).text} ${it.findViewById<View>(R.id.app_select).isSelected}"
        }
    }
    private fun totals() = text(R.id.tv_size) + " " + text(R.id.tv_clear) + " " + text(R.id.tv_select)
    private fun cache(pkg: String) = File(Environment.getExternalStorageDirectory(), "Android/data/$pkg/cache")
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test fun listShowsEachAppWithCacheAndItsSize() {
        start()
        // 1_572_864 bytes are exactly 1.5 MiB and 839_680 are 820 KiB; together they make
        // 2_412_544 bytes, 2.30 MiB to two decimals.
        assertEquals(listOf("聊天 1.5MB true", "视频 820.0KB true"), rows())
        assertEquals("2.30 清理2.30MB 取消全选", totals())
    }

    @Test fun rowsAndSelectAllChangeTheTotals() {
        start()
        row(1).performClick()
        // Deselecting the video row leaves 1.50 and turns the select-all mark and label off.
        assertEquals("1.50 清理1.50MB 全选", totals())
        assertFalse(a.findViewById<View>(R.id.iv_select).isSelected)
        row(1).performClick()
        assertEquals("2.30 清理2.30MB 取消全选", totals())
        tap(R.id.ll_select)
        // With nothing selected the total reads 0, not 0.00.
        assertEquals("0 清理0MB 全选", totals())
        assertEquals(listOf("聊天 1.5MB false", "视频 820.0KB false"), rows())
        row(0).performClick()
        assertEquals("1.50 清理1.50MB 全选", totals())
        tap(R.id.ll_select)
        assertEquals("2.30 清理2.30MB 取消全选", totals())
        assertEquals(listOf("聊天 1.5MB true", "视频 820.0KB true"), rows())
    }

    @Test fun clearDeletesTheSelectedCacheFoldersAndShowsTheFreedSize() {
        start()
        row(1).performClick()
        tap(R.id.tv_clear)
        assertFalse(cache("com.demo.chat").exists())
        assertTrue(cache("com.demo.video").exists())
        // The stored cacheSize is what remains after clearing: 2_412_544 − 1_572_864 = 839_680,
        // the unselected video cache.
        assertEquals(839_680L, Device.context.getSharedPreferences("app", Context.MODE_PRIVATE).getLong("cacheSize", -1))
        val next = shadowOf(a).nextStartedActivity
        assertEquals(CacheClearingActivity::class.java.name, next.component!!.className)
        assertTrue(a.isFinishing)
        // The result screen is built from the exact intent the cache screen started, so what it
        // shows comes from that intent.
        val result = Robolectric.buildActivity(CacheClearingActivity::class.java, next).setup().get()
        assertEquals("1.5MB", result.findViewById<TextView>(R.id.tv_size).text.toString())
    }

    @Test fun clearingNothingSelectedDeletesNothingAndReportsZero() {
        start()
        tap(R.id.ll_select)
        tap(R.id.tv_clear)
        assertTrue(cache("com.demo.chat").exists() && cache("com.demo.video").exists())
        // The freed size travels as the cacheSize string extra, here 0KB.
        assertEquals("0KB", shadowOf(a).nextStartedActivity.getStringExtra("cacheSize"))
    }

    @Test fun backShowsTheTipsWithTheRemainingSizeAndCancelCloses() {
        start()
        fun back(): View {
            a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            run(600)
            // The tips are a DialogFragment tagged cacheDialog, read after 600 ms of looper time.
            return (a.supportFragmentManager.findFragmentByTag("cacheDialog") as DialogFragment).requireView()
        }
        var tips = back()
        // The remaining 2_412_544 bytes show with one decimal as 2.3MB.
        assertEquals("2.3MB垃圾未清理，垃圾过多会使手机使用卡顿！", tips.findViewById<TextView>(R.id.tvMessage).text.toString())
        tips.findViewById<View>(R.id.buClear).performClick()
        run(600)
        assertFalse(a.isFinishing)
        tips = back()
        tips.findViewById<View>(R.id.buCancel).performClick()
        assertTrue(a.isFinishing)
    }

    @Test fun withoutUsageAccessNoListIsBuiltUntilAccessIsGiven() {
        deny(AppOpsManager.OPSTR_GET_USAGE_STATS)
        start()
        // No adapter means the list was never built.
        assertNull(a.findViewById<RecyclerView>(R.id.rcv_battery_function).adapter)
        assertEquals("需要开启使用情况", shadowOf(dialog()).title)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); Device.idle()
        // Drains every started intent rather than only the latest, so another launch cannot hide
        // the usage-access settings.
        val opened = generateSequence { shadowOf(a).nextStartedActivity }.map { it.action }.toList()
        assertTrue(Settings.ACTION_USAGE_ACCESS_SETTINGS in opened)
        Device.grantUsage()
        // Resuming after the grant brings the screen back as if from settings, and it now builds
        // the list.
        c.pause().resume()
        run()
        assertEquals(listOf("聊天 1.5MB true", "视频 820.0KB true"), rows())
    }

    /** The alternate flavour waits for usage access in the background; closing the screen ends that wait. */
    @Config(shadows = [FlagResources::class])
    @Test fun alternateFlavourStopsWaitingForUsageAccessWhenClosed() {
        // The FlagResources shadow returns true for flag_alternate, switching the screen to its
        // background wait.
        FlagResources.on[R.bool.flag_alternate] = true
        deny(AppOpsManager.OPSTR_GET_USAGE_STATS)
        start()
        c.pause().stop().destroy()
        run(600)
        // The activity is a coroutine scope; its Job being complete after destroy shows the wait
        // ended with the screen.
        assertTrue(a.coroutineContext[Job]!!.isCompleted)
    }

    @Test fun storageIsAskedWhenMissingAndClearingGoesOnOnceGranted() {
        deny("android:manage_external_storage")
        start()
        tap(R.id.tv_clear)
        // Without all-files access, clearing opens the all-files access settings instead of
        // deleting.
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(a).nextStartedActivity.action)
        tap(R.id.ll_select) // toggles wait while the request is pending
        assertEquals("2.30 清理2.30MB 取消全选", totals())
        Device.grantStorage()
        c.pause().resume()
        run()
        // Both folders go, so the selection from before the request is the one cleared; the
        // earlier toggle never applied.
        assertFalse(cache("com.demo.chat").exists() || cache("com.demo.video").exists())
        assertEquals("2.3MB", shadowOf(a).nextStartedActivity.getStringExtra("cacheSize"))
    }

    @Test fun storageDeniedForGoodShowsTheMessageAndLeadsToSettings() {
        deny("android:manage_external_storage")
        start()
        tap(R.id.tv_clear)
        // Consumes the settings intent, then resumes without a grant, as after a refusal.
        shadowOf(a).nextStartedActivity
        c.pause().resume()
        run()
        val message = "必要权限被永久拒绝,请到设置界面开启此权限"
        assertEquals(message, Device.toastText())
        // The same message shows both as a toast and in a dialog.
        assertEquals(message, shadowOf(dialog()).message)
        assertTrue(cache("com.demo.chat").exists())
        tap(R.id.ll_select) // toggles work again
        assertEquals("0 清理0MB 全选", totals())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); Device.idle()
        val settings = shadowOf(a).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The data URI is package:<name>, so its scheme-specific part is the app's package.
        assertEquals(a.packageName, settings.data!!.schemeSpecificPart)
    }
}
