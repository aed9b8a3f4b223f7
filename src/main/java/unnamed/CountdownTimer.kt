/*
 * Asks the estimator for minutes to full only when batteryStatus equals 1, then narrows the Long
 * result to Int.
 */
package unnamed

import com.jallenia.power.receiver.BatteryBroadCastReceiver

object CountdownTimer {
    /** Minutes to full while charging, else left on battery. */
    fun remainingMinutes(): Int =
        BatteryTimeEstimator.getRemainingTimeForTomorrow(BatteryBroadCastReceiver.getInstance().batteryStatus == 1).toInt()
}
