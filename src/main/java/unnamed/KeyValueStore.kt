/*
 * Stores a Long in the same private "app" preferences that CacheUtil.delete clears, key by key.
 */
package unnamed

import android.content.Context
import com.jallenia.power.App

object KeyValueStore {
    fun put(key: String, value: Long) =
        App.instance.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putLong(key, value).apply()
}
