/*
 * Removes one key from the private "app" preferences; apply() writes to disk in the background.
 */
package unnamed

import android.content.Context
import com.jallenia.power.App

object CacheUtil {
    fun delete(key: String) = App.instance.getSharedPreferences("app", Context.MODE_PRIVATE).edit().remove(key).apply()
}
