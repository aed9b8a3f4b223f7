/*
 * Reads the boolean resource on each call, so the answer follows whichever resource set the build
 * supplies.
 */
package unnamed

import com.cssf.superpower.R
import com.jallenia.power.App

object BatteryTextMode {
    /** Flavour switch (res/values/start.xml): show "今日已使用" instead of the remaining level. */
    fun showUsedToday(): Boolean = App.instance.resources.getBoolean(R.bool.show_used_today)
}
