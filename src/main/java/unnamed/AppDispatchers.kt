/*
 * Returns Dispatchers.IO and Dispatchers.Main for callers such as CacheCleaner.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    fun io() = Dispatchers.IO
    fun main() = Dispatchers.Main
}
