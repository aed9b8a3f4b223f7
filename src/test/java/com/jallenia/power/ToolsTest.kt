/*
 * Robolectric tests of the tool screens: app kill, memory clear, power save, cooling, battery
 * detail and battery check. Each test runs after Device.setUp and launches a screen with start. It
 * advances time with Device.idle, and polls with until where work runs off the main thread. It
 * then reads what is shown through texts and text, and what was killed through the shadow
 * ActivityManager.
 */
package com.jallenia.power

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cssf.superpower.R
import com.jallenia.power.ui.activity.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    @Before fun setUp() = Device.setUp()

    private val am get() = Device.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    /**
     * Robolectric's shadow keeps only the package given to the latest killBackgroundProcesses
     * call, and holds null before any call.
     */
    private val killed get() = shadowOf(am).backgroundPackage

    /**
     * Sets the intent's target to c, so callers pass only extras; setup runs create, start and
     * resume before the activity is returned.
     */
    private fun <T : Activity> start(c: Class<T>, i: Intent = Intent()) = Robolectric.buildActivity(c, i.setClass(Device.context, c)).setup().get()

    /** Runs the looper while the app's IO work goes on, until [ok]. */
    private fun until(ok: () -> Boolean) {
        // After five seconds it stops waiting without failing, and leaves the next assert to
        // report what is wrong.
        val end = System.currentTimeMillis() + 5000
        // The sleep lets work on other threads move on between the short idles of the main looper.
        while (!ok() && System.currentTimeMillis() < end) { Thread.sleep(5); Device.idle(10) }
        Device.idle()
    }

    /**
     * Walks depth first, in child order; a TextView that is not shown, or whose parent is hidden,
     * gives nothing, so hidden rows drop out.
     */
    private fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { v.isShown }?.text?.toString())

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test fun speedUpKillsListedAppsAndShowsCountAndFreedShare() {
        val list = start(KillBackgroundAppActivity::class.java)
        Device.idle(100)
        assertEquals(listOf("聊天", "商城", "视频"), texts(list.findViewById(R.id.rcv_apps)))
        list.findViewById<View>(R.id.tv_kill).performClick()
        val next = shadowOf(list).nextStartedActivity
        val ctl = Robolectric.buildActivity(MemoryClearActivity::class.java, next)
        // the kill frees memory: 62% in use before, 50% after
        shadowOf(am).setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 2L shl 30 })
        // Setup comes after the memory figures change, so the clear screen starts from the
        // after-kill state: 4 GiB total with 2 GiB available is 50% in use.
        val clear = ctl.setup().get()
        until { clear.text(R.id.tv_percentage).isNotEmpty() }
        // Only the latest kill is kept, and the video app is the last of the three listed.
        assertEquals("com.demo.video", killed)
        assertEquals("成功清理3款软件", clear.text(R.id.tv_size))
        assertEquals("24.0%", clear.text(R.id.tv_percentage))
    }

    @Test fun powerSaveEmptiesItsListOneByOne() {
        val save = start(PowerSaveActivity::class.java, Intent().putExtra("adType", "full"))
        Device.idle(3000)
        val row = save.findViewById<ViewGroup>(R.id.app_list_view)
        assertEquals(listOf("聊天", "商城", "视频"), texts(row))
        Device.idle(60)
        // Apps are put to sleep one at a time: once the counter reaches 1/3, the first row is
        // gone.
        until { save.text(R.id.app_size_text).endsWith("1/3") }
        assertEquals(listOf("商城", "视频"), texts(row))
        until { save.text(R.id.app_size_text) == "正在休眠耗电应用3/3" }
        assertEquals("3", save.text(R.id.size_text))
        Device.idle(100)
        assertEquals(View.GONE, save.findViewById<View>(R.id.kill_layout).visibility)
    }

    @Test fun powerSaveWithNoAppToSleepEndsAndLetsBackClose() {
        // Removing each listed app's MainActivity leaves power save with nothing to sleep, so it
        // ends at once.
        Device.apps.keys.forEach { shadowOf(Device.context.packageManager).removeActivity(android.content.ComponentName(it, "$it.MainActivity")) }
        val save = start(PowerSaveActivity::class.java, Intent().putExtra("adType", "full"))
        until { save.findViewById<View>(R.id.kill_layout).visibility == View.GONE }
        assertEquals(View.GONE, save.findViewById<View>(R.id.kill_layout).visibility)
        // Back goes as a down event and then an up event, the pair the activity needs to handle it
        // as a press.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { save.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        assertTrue(save.isFinishing)
    }

    /** Stopped while it works, power save still empties its list, and shows the ad, then the result, only on return. */
    @Test fun powerSaveStoppedWhileWorkingFinishesOnReturn() {
        val ctl = Robolectric.buildActivity(PowerSaveActivity::class.java,
            Intent(Device.context, PowerSaveActivity::class.java).putExtra("adType", "reward")).setup()
        val save = ctl.get()
        Device.idle(1000)
        ctl.pause().stop()
        until { save.text(R.id.app_size_text).endsWith("3/3") }
        Device.idle(100)
        val kill = save.findViewById<View>(R.id.kill_layout)
        // Though the work is done, the layout stays up while the screen is stopped; only restart
        // and resume hide it.
        assertEquals(View.VISIBLE, kill.visibility)
        ctl.restart().resume()
        Device.idle()
        assertEquals(View.GONE, kill.visibility)
        assertFalse(ShadowToast.showedToast("奖励已发放")) // the ad stand-in grants no reward
    }

    /** Each tool screen holds the back key while it works (power save: until its list is empty), then lets it close. */
    @Test fun backClosesToolScreensOnceTheirWorkIsDone() {
        for ((c, busy) in listOf(MemoryClearActivity::class.java to 2900L, PowerCoolingActivity::class.java to 2900L,
                PowerInspectActivity::class.java to 2900L, PowerSaveActivity::class.java to 3200L)) {
            val a = start(c)
            fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { a.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            // busy ends while the screen is still working, so this first back must be held.
            Device.idle(busy)
            back()
            assertFalse(c.simpleName, a.isFinishing)
            // Presses back again on each poll until the screen closes or five seconds pass.
            until { back(); a.isFinishing }
            assertTrue(c.simpleName, a.isFinishing)
        }
    }

    @Test fun coolingKillsBackgroundProcessesAfterTransition() {
        start(PowerCoolingActivity::class.java)
        Device.idle(2000)
        // Two seconds in, nothing is killed yet; the kill comes only after the transition.
        assertEquals(null, killed)
        Device.idle(2000)
        until { killed != null }
        assertEquals("com.demo.video", killed)
    }

    @Config(qualifiers = "w360dp-h640dp") // a common phone: on the default 470dp screen the rank list gets no height
    @Test fun powerDetailShowsEstimatesRanksAppsAndOpensPowerSave() {
        Device.grantUsage()
        Device.addUsage("com.gone.app", 3_600_000L) // no longer installed: not ranked
        val detail = start(PowerDetailActivity::class.java)
        // 85% lasts 612 minutes
        assertEquals("10:12", detail.text(R.id.tv_hours) + ":" + detail.text(R.id.tv_minutes))
        Device.idle(100)
        assertEquals(listOf("待机", "12小时14分钟", "打电话", "8小时9分钟", "听音乐", "7小时8分钟", "看电影", "6小时7分钟", "玩游戏", "4小时4分钟"),
            texts(detail.findViewById(R.id.rcv_remaining_available)))
        val rank = detail.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcv_power_rank)
        until { rank.childCount > 0 }
        // Ranked by use, longest first, in hours, minutes and seconds: two hours, then thirty
        // minutes; the uninstalled app is absent.
        assertEquals(listOf("视频", "02:00:00", "聊天", "00:30:00"), texts(rank))
        detail.findViewById<View>(R.id.tv_save).performClick()
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(PowerSaveActivity::class.java.name, next.component!!.className)
        assertEquals("full", next.getStringExtra("adType"))
    }

    @Test fun batteryCheckShowsBroadcastValuesAndOpensProlong() {
        val check = start(PowerInspectActivity::class.java)
        fun shown() = listOf(R.id.tv_voltage, R.id.tv_charge_status, R.id.tv_capacity, R.id.tv_temperature).map { check.text(it) }
        assertEquals(listOf("4.123V", "未充电", "1000 mAh", "31.5 C°"), shown())
        // Temperature comes in tenths of a degree and voltage in millivolts, so 402 shows as 40.2
        // C° and 4350 as 4.350V.
        Device.battery(60, BatteryManager.BATTERY_STATUS_CHARGING, 402, 4350)
        assertEquals(listOf("4.350V", "充电中", "1000 mAh", "40.2 C°"), shown())
        Device.battery(100, BatteryManager.BATTERY_STATUS_FULL)
        assertEquals("已充满", check.text(R.id.tv_charge_status))
        check.findViewById<View>(R.id.tv_prolong).performClick()
        assertEquals(BatteryProlongActivity::class.java.name, shadowOf(check).nextStartedActivity.component!!.className)
    }
}



