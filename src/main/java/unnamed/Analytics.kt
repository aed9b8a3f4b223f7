/*
 * Writes each event and value to logcat at info level under the Analytics tag.
 */
package unnamed

import android.util.Log

object Analytics {
    fun track(event: String, value: String) {
        Log.i("Analytics", "$event: $value")
    }
}
