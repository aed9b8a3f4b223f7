/*
 * Each continuation must be resumed exactly once, or the request stays suspended. onResult gets a
 * null message only when access is granted.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Storage-permission steps of CacheCleaner.requestPermission; resuming a continuation with true asks (again). */
interface PermissionCallback {
    fun onShowRationale(shouldRequest: Continuation<Boolean>)
    fun onShowReason(shouldRequest: Continuation<Boolean>)
    fun onResult(granted: Boolean, message: String?)
}
