/*
 * Reads ActivityManager.MemoryInfo once per call and reports the share of memory in use.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import com.jallenia.power.App

object MemoryUsage {
    fun activityManager() = App.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    /** Share of memory in use, e.g. "63%". */
    fun percentText(): String {
        val info = ActivityManager.MemoryInfo().also { activityManager().getMemoryInfo(it) }
        // With availMem at 3 GB of a totalMem of 8 GB: 100 - 37.5 = 62.5, truncated to "62%".
        return "${(100 - info.availMem * 100.0 / info.totalMem).toInt()}%"
    }
}
