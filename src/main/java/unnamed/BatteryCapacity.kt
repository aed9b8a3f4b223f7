/*
 * Converts App.getBatteryCapacity() with toInt(), so any fraction is dropped rather than rounded.
 */
package unnamed

import android.content.Context
import com.jallenia.power.App

object BatteryCapacity {
    /** Design capacity in whole mAh (App.getBatteryCapacity). */
    fun getCapacity(ctx: Context): Int = App.getBatteryCapacity().toInt()
}
