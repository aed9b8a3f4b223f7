/*
 * Drives MainActivity under Robolectric and checks what the home and battery tabs show after each
 * battery broadcast from Device. Tabs are switched by clicking the bottom bar. Each tab's state is
 * read back as one pipe-joined string, so a whole screen compares in one assertion. The close hook
 * destroys the screen after every test.
 */
package com.jallenia.power

import android.os.BatteryManager.BATTERY_STATUS_CHARGING as CHARGING
import android.os.BatteryManager.BATTERY_STATUS_DISCHARGING as DISCHARGING
import android.os.BatteryManager.BATTERY_STATUS_FULL as FULL
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cssf.superpower.R
import com.jallenia.power.receiver.BatteryBroadCastReceiver
import com.jallenia.power.ui.fragment.BatteryFragment
import com.jallenia.power.ui.fragment.MainFragment
import com.jallenia.power.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BatteryTabsTest {
    /**
     * Built on first access and idled once, so work posted during creation has run before any view
     * is read.
     */
    private val screen by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().also { Device.idle() } }
    private val main get() = screen.get()

    /** Ends the screen, so its tabs leave EventBus before the next test's broadcasts. */
    @After
    fun close() { screen.pause().stop().destroy() }

    /**
     * Every click is followed by 600 ms of main-looper time before anything is read.
     */
    private fun tap(id: Int) = main.findViewById<View>(id).performClick().also { Device.idle(600) }

    /**
     * The activity's first fragment of that class; requireView throws if its view is not created
     * yet.
     */
    private fun tab(c: Class<*>): View = main.supportFragmentManager.fragments.first { c.isInstance(it) }.requireView()

    private fun View.t(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.on(id: Int) = findViewById<View>(id).isShown

    /**
     * The resource id that the icon's drawable was loaded from, as Robolectric records it.
     */
    private fun View.icon() = shadowOf(findViewById<ImageView>(R.id.must_battery_iv).drawable).createdFromResId

    /** Home tab: level, state, temperature, voltage, capacity, charging animation shown, icon. */
    private fun home() = tab(MainFragment::class.java).run {
        // Device's defaults of 315 tenths of a degree and 4123 millivolts read here as 31.5°C and
        // 4.123V.
        listOf(t(R.id.must_power_tv), t(R.id.must_state_tv), t(R.id.must_temperature_tv), t(R.id.must_voltage_tv),
            t(R.id.must_capacity_tv), on(R.id.must_lottie_animation_view), on(R.id.must_battery_no_charging_iv), icon()).joinToString("|")
    }

    /** Battery tab: level, tip, time h:m (- when hidden), charge-mode tip (- when hidden), rotating mode icon, charging panel. */
    private fun battery() = tab(BatteryFragment::class.java).run {
        // The mode index is that of the first mode icon with an animation set, or -1 when none has
        // one.
        listOf(t(R.id.must_power_tv), t(R.id.must_tips_tv),
            if (on(R.id.must_time_any)) t(R.id.must_hours_tv) + ":" + t(R.id.must_minutes_tv) else "-",
            if (on(R.id.must_battery_tips_tv)) t(R.id.must_battery_tips_tv).take(4) else "-",
            listOf(R.id.must_bg_fast_any, R.id.must_bg_slow_any, R.id.must_bg_recycler_any).indexOfFirst { findViewById<View>(it).animation != null },
            on(R.id.must_lottie_animation_view), on(R.id.must_battery_no_charging_iv)).joinToString("|")
    }

    @Test
    fun tabsSwitch() {
        Device.setUp()
        val marks = listOf(R.id.must_temperature_tv, R.id.must_tips_tv, R.id.jump_inspect_one_title, R.id.must_charging_record_any)
        // The marks are ordered home, battery, secure and settings, but tapping starts at battery,
        // so tap i shows mark (i + 1) % 4: battery (i = 0) shows mark 1, and home (i = 3) wraps to
        // mark 0.
        for ((i, tab) in listOf(R.id.tab_battery, R.id.tab_secure, R.id.tab_settings, R.id.tab_home).withIndex()) {
            tap(tab)
            val shown = (i + 1) % 4
            // A view outside the hierarchy counts as hidden, since its tab's fragment may not
            // exist yet.
            marks.forEachIndexed { j, id -> assertEquals("tab $tab view $j", j == shown, main.findViewById<View>(id)?.isShown ?: false) }
        }
    }

    @Test
    fun homeTabShowsEachBroadcast() {
        Device.setUp(85)
        assertEquals("85|未充电|31.5°C|4.123V|1000 mAh|false|true|${R.drawable.lottie_battery_90}", home())
        Device.battery(50, CHARGING, 402, 4350)
        assertEquals("50|充电中|40.2°C|4.350V|1000 mAh|true|false|${R.drawable.lottie_battery_80}", home())
        // FULL still reads as charging, because Device.battery marks every non-discharging status
        // as plugged in; temperature and voltage fall back to their defaults.
        Device.battery(100, FULL)
        assertEquals("100|充电中|31.5°C|4.123V|1000 mAh|true|false|${R.drawable.lottie_battery_100}", home())
    }

    @Test
    fun homeTabBeforeTheFirstBroadcastShowsPlaceholdersThenFills() {
        val r = BatteryBroadCastReceiver.getInstance() // as in a new process: nothing received yet
        // Empties every non-static object field of the receiver singleton, setting Strings to ""
        // and the rest to null, so it holds no battery data.
        for (f in r.javaClass.declaredFields) if (!Modifier.isStatic(f.modifiers) && !f.type.isPrimitive) {
            f.isAccessible = true
            f.set(r, if (f.type == String::class.java) "" else null)
        }
        val empty = "|未充电|-°C|-V||false|true|${R.drawable.lottie_battery_20}"
        assertEquals(empty, home())
        // Three seconds without a broadcast leave the placeholders unchanged.
        Device.idle(3000)
        assertEquals(empty, home())
        Device.setUp(85)
        assertEquals("85|未充电|31.5°C|4.123V|1000 mAh|false|true|${R.drawable.lottie_battery_90}", home())
    }

    @Test
    fun batteryTabShowsTimesAndChargeModes() {
        Device.setUp(85)
        tap(R.id.tab_battery)
        // The expected times fit 7.2 minutes per percent left when discharging (85 gives 612 min,
        // 10:12; 30 gives 216 min, 3:36) and 1.2 minutes per missing percent when charging (50
        // gives 60 min, 1:0; 85 gives 0:18), with minutes unpadded.
        assertEquals("85|当前正在耗电，可用预计|10:12|-|-1|false|true", battery())
        Device.battery(50, CHARGING); Device.idle(1000)
        assertEquals("50|当前正在充电，充满预计|1:0|快速充电|0|true|false", battery())
        Device.battery(85, CHARGING); Device.idle(1000)
        assertEquals("85|当前正在充电，充满预计|0:18|涓流充电|1|true|false", battery())
        Device.battery(100, CHARGING); Device.idle(1000)
        // At 100 and still CHARGING the time hides but the mode stays at index 1; only FULL moves
        // to index 2.
        assertEquals("100|已充满，请及时移除充电器|-|涓流充电|1|true|false", battery())
        Device.battery(100, FULL); Device.idle(1000)
        assertEquals("100|已充满，请及时移除充电器|-|循环充电|2|true|false", battery())
        Device.battery(30, DISCHARGING); Device.idle(1000)
        assertEquals("30|当前正在耗电，可用预计|3:36|-|-1|false|true", battery())
    }

    @Test
    fun bothTabsPickTheIconTierByLevel() {
        Device.setUp()
        // Opening the battery tab once creates its fragment, so both tabs can be read after each
        // broadcast.
        tap(R.id.tab_battery)
        val tiers = listOf(R.drawable.lottie_battery_20, R.drawable.lottie_battery_50, R.drawable.lottie_battery_80,
            R.drawable.lottie_battery_90, R.drawable.lottie_battery_100)
        // Level 20 and below takes the lowest icon, 21 to 49 the 50 icon, 50 to 79 the 80 icon, 80
        // to 89 the 90 icon, and 90 already takes the 100 icon.
        for ((level, tier) in listOf(20 to 0, 21 to 1, 49 to 1, 50 to 2, 79 to 2, 80 to 3, 89 to 3, 90 to 4, 0 to 0)) {
            Device.battery(level, DISCHARGING)
            assertEquals("home $level", tiers[tier], tab(MainFragment::class.java).icon())
            assertEquals("battery $level", tiers[tier], tab(BatteryFragment::class.java).icon())
        }
    }
}
