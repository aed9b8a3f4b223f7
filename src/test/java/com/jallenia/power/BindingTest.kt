/*
 * Robolectric checks on data binding and screen wiring. They cover the generated binder mapper
 * against the layouts it lists, every activity opening, MainFragment's one-time load, two
 * event-subscriber screens and the back key on one screen. Each test starts from Device.setUp(85),
 * so level 85 and not charging are what the screens show first.
 */
package com.jallenia.power

import android.app.Activity
import android.os.BatteryManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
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

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    @Before fun setUp() = Device.setUp(85)

    /**
     * Builds the activity through resume, then gives its looper 100 ms.
     */
    private fun <T : Activity> open(cls: Class<T>) = Robolectric.buildActivity(cls).setup().also { Device.idle(100) }

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Each layout the mapper lists binds to its <Camel>BindingImpl and its tag maps back; a wrong tag throws. */
    @Test fun mapperBindsEveryLayoutItLists() {
        val inflater = LayoutInflater.from(open(MainActivity::class.java).get())
        val mapper = DataBinderMapperImpl()
        // sKeys is the private static map from layout tag to layout id, held in the mapper's
        // nested lookup class and read by reflection.
        @Suppress("UNCHECKED_CAST")
        val tags = Class.forName(DataBinderMapperImpl::class.java.name + "\$InnerLayoutIdLookup").getDeclaredField("sKeys")
            .apply { isAccessible = true }.get(null) as Map<String, Int>
        // One LAYOUT_ constant per listed tag, so the map and the constants agree in size.
        assertEquals(DataBinderMapperImpl::class.java.declaredFields.count { it.name.startsWith("LAYOUT_") }, tags.size)
        for (tag in tags.keys) {
            // E.g. tag layout/dialog_storage_tips_0 gives dialog_storage_tips and, further down,
            // DialogStorageTipsBindingImpl.
            val name = tag.removePrefix("layout/").removeSuffix("_0")
            val id = R.layout::class.java.getField(name).getInt(null)
            assertEquals(id, mapper.getLayoutId(tag))
            // Inflated with a parent for its layout params but not attached, so the returned root
            // is the layout's own view.
            val root = inflater.inflate(id, FrameLayout(inflater.context), false)
            val camel = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            assertEquals("com.jallenia.power.databinding.${camel}BindingImpl", mapper.getDataBinder(null, root, id)!!.javaClass.name)
        }
        // A layout the mapper does not list gets no binder.
        assertNull(mapper.getDataBinder(null, inflater.inflate(R.layout.item_power_rank, null), R.layout.item_power_rank))
        val main = inflater.inflate(R.layout.activity_main, null).apply { tag = "layout/fragment_main_0" }
        // The root of activity_main carries fragment_main's tag here.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, main, R.layout.activity_main) }
        // A tag without the _0 suffix is not a key, so its id lookup gives 0.
        assertEquals(0, mapper.getLayoutId("layout/activity_main"))
    }

    /** Every screen opens on its own layout, its Lottie animations parse. */
    @Test fun everyScreenOpens() {
        listOf(PowerSplashActivity::class.java, MainActivity::class.java, CacheClearActivity::class.java,
            CacheClearingActivity::class.java, MemoryClearActivity::class.java, NotificationClearActivity::class.java,
            NotificationManagerActivity::class.java, PermissionActivity::class.java, PermissionAppListActivity::class.java,
            PermissionGuideActivity::class.java, PowerCoolingActivity::class.java, PowerDetailActivity::class.java,
            PowerInspectActivity::class.java, PowerSaveActivity::class.java, KillBackgroundAppActivity::class.java,
            IntelligentRegulationActivity::class.java, BatteryProlongActivity::class.java, AppUninstallActivity::class.java,
            ChargingRecordActivity::class.java, FeedBackActivity::class.java, SecureCheckActivity::class.java,
            SecureJumpInspectActivity::class.java, WebViewActivity::class.java).forEach { cls ->
            val a = open(cls).get()
            // Twenty rounds of 20 ms real sleep and 200 ms looper time, 400 ms and 4 s in all, let
            // background threads and posted work take turns before the check.
            repeat(20) { Thread.sleep(20); Device.idle(200) }
            val content = a.findViewById<ViewGroup>(android.R.id.content)
            // Exactly one child under android.R.id.content: the screen set a single content view.
            assertEquals(cls.simpleName, 1, content.childCount)
        }
    }

    /** MainFragment's view is bound and its lazy load fills the level once: a second resume does not run it again. */
    @Test fun lazyHooksRunOnce() {
        val c = open(MainActivity::class.java)
        val power = c.get().findViewById<TextView>(R.id.must_power_tv)
        assertEquals("85", power.text.toString())
        // The marker x would be overwritten if the load ran again on resume.
        power.text = "x"
        c.pause().resume()
        Device.idle(100)
        assertEquals("x", power.text.toString())
    }

    /** The two subscriber screens (one by isAdEnabled, one by shouldShowAd) show a battery event posted while they live. */
    @Test fun subscriberScreensReceiveBatteryEvents() {
        val detail = open(PowerDetailActivity::class.java).get()
        val inspect = open(PowerInspectActivity::class.java).get()
        // Both screens are alive together; their first values come from setUp's broadcast at 85.
        assertEquals("可用时长  |  剩余电量85%", text(detail, R.id.tv_battery))
        assertEquals("未充电", text(inspect, R.id.tv_charge_status))
        // Device.battery idles the looper itself, so both screens have handled the event before
        // the reads.
        Device.battery(42, BatteryManager.BATTERY_STATUS_CHARGING)
        assertEquals("可用时长  |  剩余电量42%", text(detail, R.id.tv_battery))
        assertEquals("充电中", text(inspect, R.id.tv_charge_status))
    }

    /** PowerDetailActivity's setAllowBack(false) leaves the back key free: it closes the screen. */
    @Test fun backClosesPowerDetail() {
        val a = open(PowerDetailActivity::class.java).get()
        // Back acts on the key-up of a tracked key-down, so both events are sent.
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        a.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(a.isFinishing)
    }
}
