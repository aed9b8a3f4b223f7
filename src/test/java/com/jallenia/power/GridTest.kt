/*
 * Checks the tool grid on each result-style screen with Robolectric. FlagResources shadows
 * Resources.getBoolean so a test can flip the lite and hideClean flags before any activity reads
 * them. Every grid test first calls open, which builds the screen with adType "reward", idles it
 * and then empties the started-activity queue. Only the taps that follow then show up in
 * started(). grid then walks the adapter position by position and hands each bound item view to a
 * callback, which clicks it and checks the intent. The expected order comes from tools, with each
 * screen's own tool taken out by index.
 */
package com.jallenia.power

import android.app.Activity
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cssf.superpower.R
import com.jallenia.power.ui.activity.*
import com.jallenia.power.ui.main.MainActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources

/** Switches the bool flag resources (lite, hideClean) a test names; the others read as built. */
@Implements(Resources::class)
class FlagResources : ShadowResources() {
    /**
     * Robolectric injects the real Resources here, so the fallback can read the raw TypedValue
     * instead of calling getBoolean, which this shadow replaces.
     */
    @RealObject lateinit var real: Resources
    /**
     * An entry in on wins; otherwise the resolved value's data word decides, and any nonzero value
     * counts as true.
     */
    @Implementation fun getBoolean(id: Int) = on[id] ?: (TypedValue().also { real.getValue(id, it, true) }.data != 0)
    /**
     * Keyed by resource id and held statically, so a test sets it before building an activity;
     * setUp clears it because it outlives each test.
     */
    companion object { val on = HashMap<Int, Boolean>() }
}

/**
 * The shadow is applied to every test in the class, so with on empty every flag reads as built.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FlagResources::class])
class GridTest {
    /**
     * Insertion order is the grid order, and the screens list indexes into it. The keys are the
     * tips texts that grid returns, so tools[tips] finds the activity an item should start.
     */
    private val tools = linkedMapOf<String, Class<*>>("电池状态分析，提高续航" to PowerInspectActivity::class.java,
        "一键还你干净的通知栏" to NotificationManagerActivity::class.java, "使手机用电达到最佳状态" to IntelligentRegulationActivity::class.java,
        "不清理将导致手机运行卡顿" to KillBackgroundAppActivity::class.java, "温度过高影响手机性能" to PowerCoolingActivity::class.java,
        "手机电量消耗较快" to PowerSaveActivity::class.java, "垃圾过多影响手机性能" to CacheClearActivity::class.java)
    /** Each grid screen with its own tool, which its grid leaves out. */
    private val screens = listOf(CacheClearingActivity::class.java to 6, NotificationClearActivity::class.java to 1,
        MemoryClearActivity::class.java to 3, PowerCoolingActivity::class.java to 4, PowerInspectActivity::class.java to 0,
        PowerSaveActivity::class.java to 5)

    /**
     * Clearing on first keeps one test's flag overrides from leaking into the next.
     */
    @Before fun setUp() { FlagResources.on.clear(); Device.setUp() }

    /** Opens a grid screen as the grid does and lets its transition (and IO hops) finish; forgets what it started. */
    private fun open(cls: Class<out Activity>): Activity =
        Robolectric.buildActivity(cls, Intent(Device.context, cls).putExtra("adType", "reward")).setup().get()
            .also { repeat(20) { Device.idle(300); Thread.sleep(5) }; while (started() != null) Unit }

    /**
     * Each call pops one intent off the application's started-activity queue and gives null once
     * it is empty, so a loop over it drains the queue.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Shows each grid item in turn; returns the tips texts shown, handing each item's view to [tap]. */
    private fun grid(a: Activity, tap: (String, View) -> Unit = { _, _ -> }): List<String> {
        // Screens use one of two ids for the grid view; the second lookup runs only when the first
        // finds nothing.
        val rv = a.findViewById<RecyclerView>(R.id.rcv_battery_function) ?: a.findViewById(R.id.battery_function_view)
        // The item views are built inside the loop because RecyclerView only binds positions it
        // shows; scrolling to i and idling makes position i's holder exist before it is read.
        return (0 until rv.adapter!!.itemCount).map { i ->
            rv.scrollToPosition(i); Device.idle(20)
            // The !! fails the test if position i was not laid out after the scroll.
            val v = rv.findViewHolderForAdapterPosition(i)!!.itemView
            v.findViewById<TextView>(R.id.tv_function_tips).text.toString().also { tap(it, v) }
        }
    }

    /**
     * For each screen, every shown item must start the expected tool exactly once and carry the
     * screen's adType.
     */
    @Test fun eachGridItemOpensItsToolOnceWithAdType() = screens.forEach { (cls, own) ->
        val a = open(cls)
        // The splash overlay, found under either of its ids, must be gone; otherwise the grid may
        // still be covered.
        assertEquals(View.GONE, (a.findViewById<View>(R.id.cl_splash) ?: a.findViewById(R.id.ll_splash)).visibility)
        // Two clicks back to back test the 500 ms guard: the first must start an activity and the
        // second must start nothing.
        val shown = grid(a) { tips, v ->
            v.performClick(); v.performClick()
            val i = started()!!
            // The message names the screen and the item, so a failure says which grid and which
            // tips text went wrong.
            assertEquals("$cls $tips", tools[tips]!!.name, i.component!!.className)
            assertEquals("reward", i.getStringExtra("adType"))
            // The intent must also resolve against the manifest, so a tool that is not declared
            // fails here.
            assertNotNull(Device.context.packageManager.resolveActivity(i, 0))
            assertNull("repeat tap within 500 ms", started())
            // Idling 600 ms moves past the 500 ms window, so the next item's first click is not
            // swallowed.
            Device.idle(600)
        }
        // The expected grid is tools without the screen's own index. For CacheClearingActivity to
        // 6 it is the first six tools; for PowerInspectActivity to 0 it is the last six.
        assertEquals(cls.name, tools.keys.filterIndexed { i, _ -> i != own }, shown)
    }

    /**
     * With lite and hideClean both on, each screen shows a shorter, fixed list, and channel "003"
     * also drops the charge item.
     */
    @Test fun liteGridsFollowHideCleanAndChannel003() {
        FlagResources.on[R.bool.flag_lite] = true
        FlagResources.on[R.bool.flag_hide_clean] = true
        // The three tips texts are destructured in the order they are listed.
        val (check, charge, cool) = listOf("电池状态分析，提高续航", "使手机用电达到最佳状态", "温度过高影响手机性能")
        // NotificationClearActivity has no entry here, so its lite grid is not checked.
        val want = mapOf(CacheClearingActivity::class.java to listOf(charge, check), MemoryClearActivity::class.java to listOf(charge, check),
            PowerCoolingActivity::class.java to listOf(charge, check), PowerInspectActivity::class.java to listOf(charge),
            PowerSaveActivity::class.java to listOf(cool))
        // Both channels run in one test, and the CHANNEL value set for "001" is replaced before
        // the "003" pass.
        for (channel in listOf("001", "003")) {
            // The CHANNEL metadata is written into the package info the package manager returns,
            // so screens opened afterwards read the new channel.
            shadowOf(Device.context.packageManager).getInternalMutablePackageInfo(Device.context.packageName).applicationInfo.metaData.putString("CHANNEL", channel)
            // For "003" the charge item is subtracted. PowerInspectActivity's [charge] then
            // becomes an empty grid, while PowerSaveActivity's [cool] stays as it is.
            want.forEach { (cls, list) -> assertEquals("$cls $channel", if (channel == "003") list - charge else list, grid(open(cls))) }
        }
    }

    /**
     * The "large" qualifier picks the tablet resources, where the grid lays out in two columns.
     */
    @Config(qualifiers = "large") // a tablet: two columns
    @Test fun liteBatteryCheckInTwoColumnsOpensPowerDetail() {
        FlagResources.on[R.bool.flag_lite] = true
        // Usage access is granted first, so tapping the detail item opens PowerDetailActivity
        // directly.
        Device.grantUsage()
        // Only the item whose tips text matches is clicked; the other items are just bound.
        grid(open(PowerInspectActivity::class.java)) { tips, v -> if (tips == "电量详情") v.performClick() }
        assertEquals(PowerDetailActivity::class.java.name, started()!!.component!!.className)
    }

    /**
     * The home screen's speed-up entry opens the background-app list, and its kill button opens
     * the memory result for the apps it listed.
     */
    @Test fun speedUpFromHomeListsAppsAndOpensResult() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.must_kill_background_app_any).performClick()
        val i = started()!!
        assertEquals(KillBackgroundAppActivity::class.java.name, i.component!!.className)
        // Started from an activity, the launch carries no FLAG_ACTIVITY_NEW_TASK.
        assertEquals(0, i.flags and FLAG_ACTIVITY_NEW_TASK)
        // The captured intent is replayed into a new KillBackgroundAppActivity, so it sees the
        // same extras.
        val kill = Robolectric.buildActivity(KillBackgroundAppActivity::class.java, i).setup().get()
        Device.idle(100)
        val rv = kill.findViewById<RecyclerView>(R.id.rcv_apps)
        // Only the children that are laid out are read, and they are compared as a set, so their
        // order does not matter.
        assertEquals(setOf("聊天", "视频", "商城"), (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }.toSet())
        kill.findViewById<View>(R.id.tv_kill).performClick()
        val r = started()!!
        assertEquals(MemoryClearActivity::class.java.name, r.component!!.className)
        // killedSize is 3, one for each of the three apps listed above.
        assertEquals(3, r.getIntExtra("killedSize", 0))
        assertEquals("full", r.getStringExtra("adType"))
        // Launched from the application context instead of an activity, the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        unnamed.ActivityLauncher.start(Device.context, BatteryProlongActivity::class.java, "full")
        assertEquals(FLAG_ACTIVITY_NEW_TASK, started()!!.flags and FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Two title-bar screens are checked: one built from a direct intent, and one reached through
     * the prolong button on PowerInspectActivity.
     */
    @Test fun regulationAndProlongShowTitleAndGoBack() {
        open(PowerInspectActivity::class.java).findViewById<View>(R.id.tv_prolong).performClick()
        // The list is built before the loop runs, so started() takes the prolong intent from the
        // tap just above.
        for ((i, title) in listOf(Intent(Device.context, IntelligentRegulationActivity::class.java) to "智能调节", started()!! to "延长续航")) {
            // The class is loaded from the intent's component name because the second intent's
            // target is only known at run time.
            @Suppress("UNCHECKED_CAST") val cls = Class.forName(i.component!!.className) as Class<Activity>
            val a = Robolectric.buildActivity(cls, i).setup().get()
            assertEquals(title, a.findViewById<TextView>(R.id.tv_title).text.toString())
            a.findViewById<View>(R.id.iv_back).performClick()
            // Back must finish the screen; isFinishing is checked because nothing destroys the
            // activity here.
            assertTrue(a.isFinishing)
        }
    }
}
