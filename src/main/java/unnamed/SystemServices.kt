/*
 * Gives the ActivityManager by delegating to MemoryUsage.activityManager().
 */
package unnamed

object SystemServices {
    fun getActivityManager() = MemoryUsage.activityManager()
}
