package unnamed

import com.jallenia.power.receiver.BatteryBroadCastReceiver

object CountdownTimer {
    /** Minutes (despite the name): to full while charging, else left on battery. */
    fun remainingSeconds(): Int =
        BatteryTimeEstimator.getRemainingTimeForTomorrow(BatteryBroadCastReceiver.getInstance().batteryStatus == 1).toInt()
}
