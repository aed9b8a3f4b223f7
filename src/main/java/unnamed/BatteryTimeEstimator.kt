/*
 * Turns the receiver's battery level into minutes using two fixed per-percent rates.
 */
package unnamed

import com.jallenia.power.receiver.BatteryBroadCastReceiver

object BatteryTimeEstimator {
    /** Stated rates: 0 to 100 % charges in 2 h; 100 % lasts 12 h in use. */
    private const val CHARGE_MINUTES_PER_PERCENT = 1.2
    private const val USE_MINUTES_PER_PERCENT = 7.2

    /** Minutes from the current level: to full when [toFull] (charging), else left on battery. */
    fun getRemainingTimeForTomorrow(toFull: Boolean): Long {
        val level = BatteryBroadCastReceiver.getInstance().batteryPercentage
        // At level 40, charging gives (100 - 40) × 1.2 = 72 minutes; otherwise it gives 40 × 7.2 =
        // 288. toLong drops any fraction.
        return if (toFull) ((100 - level) * CHARGE_MINUTES_PER_PERCENT).toLong() else (level * USE_MINUTES_PER_PERCENT).toLong()
    }
}
