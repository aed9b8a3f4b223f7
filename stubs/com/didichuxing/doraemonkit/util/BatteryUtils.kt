// Stand-in for DoKit's BatteryUtils (not served), under the names its callers use: TntlHV is the battery status
// event posted on EventBus, FTU9BBVW() the platform charge status (BatteryManager.BATTERY_STATUS_*), TntlHV() the level in %.
package com.didichuxing.doraemonkit.util

object BatteryUtils {
    class TntlHV(private val status: Int, private val level: Int) {
        fun FTU9BBVW(): Int = status

        fun TntlHV(): Int = level
    }
}
