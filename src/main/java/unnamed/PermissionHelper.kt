/*
 * Grants permissions in rounds. The two special cases, notification display and all-files access,
 * are sent to their settings screens one at a time, and the request resumes through a lifecycle
 * observer. The rest go through a RequestMultiplePermissions launcher that is registered on
 * demand. After each system answer, the Builder may hand a ReasonScope to the caller's rationale
 * handler, which either asks again or finishes. The final callback reports on every permission
 * originally listed.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** The one runtime-permission mechanism, over androidx.activity's activity-result API. */
object PermissionHelper {
    /**
     * isGranted and ask handle this name as its own case. ask sends it to the app's notification
     * settings, never to the system dialog.
     */
    const val NOTIFICATION = "android.permission.NOTIFICATION_SERVICE"
    /**
     * Appended to each registry key, so no two launchers share a key.
     */
    private var requests = 0

    fun isGranted(ctx: Context, perm: String): Boolean = when (perm) {
        NOTIFICATION -> NotificationManagerCompat.from(ctx).areNotificationsEnabled()
        // Below API 30 there is no all-files access, so it counts as granted.
        Manifest.permission.MANAGE_EXTERNAL_STORAGE -> Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager()
        else -> ContextCompat.checkSelfPermission(ctx, perm) == PackageManager.PERMISSION_GRANTED
    }

    fun request(activity: ComponentActivity) = Builder(activity)

    fun init(activity: ComponentActivity) = Builder(activity)

    fun requestPermission(showDialog: Boolean, scene: String, activity: Activity, onGranted: () -> Unit) =
        PermissionDialogHelper.showPermissionDialog(showDialog, scene, activity, onGranted)

    /** Runs [action] on each later ON_RESUME of [activity] until it returns true. */
    internal fun onResumed(activity: Activity, action: () -> Boolean) {
        var armed = false // addObserver replays the current state at once: skip that
        (activity as LifecycleOwner).lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (armed && event == Lifecycle.Event.ON_RESUME && action()) source.lifecycle.removeObserver(this)
            }
        })
        // Set after addObserver returns. The state replay happens inside that call, so it still
        // sees armed as false.
        armed = true
    }

    class Builder(private val activity: ComponentActivity) {
        private var permissions = listOf<String>()
        private var reason: ((ReasonScope, List<String>) -> Unit)? = null
        private var callback: (Boolean, List<String>, List<String>) -> Unit = { _, _, _ -> }
        /**
         * Collects the system answers across rounds, so finish can see grants from earlier
         * dialogs.
         */
        private val answers = mutableMapOf<String, Boolean>()

        fun permissions(list: List<String>) = apply { permissions = list }

        fun permissions(vararg names: String) = apply { permissions = names.toList() }

        fun onRationale(reason: (ReasonScope, List<String>) -> Unit) = apply { this.reason = reason }

        fun onExplainReason(reason: (ReasonScope, List<String>) -> Unit) = onRationale(reason)

        fun onResult(callback: (Boolean, List<String>, List<String>) -> Unit) = request(callback)

        fun request(callback: (allGranted: Boolean, granted: List<String>, denied: List<String>) -> Unit) {
            this.callback = callback
            // Permissions already granted are skipped. If none remain, ask finishes at once with
            // allGranted true.
            ask(permissions.filterNot { isGranted(activity, it) })
        }

        private fun ask(todo: List<String>) {
            // Special permissions are handled one per round, before any system dialog. Example
            // with NOTIFICATION, MANAGE_EXTERNAL_STORAGE and CAMERA: notification settings first,
            // then on resume the all-files screen, then on the next resume the CAMERA dialog.
            val special = todo.firstOrNull { it == NOTIFICATION || it == Manifest.permission.MANAGE_EXTERNAL_STORAGE }
            if (special != null) {
                activity.startActivity(
                    if (special == NOTIFICATION) Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    else Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
                )
                // The remaining list is not rechecked here. finish tests the special permission
                // live, so leaving settings without granting it reports it as denied.
                onResumed(activity) { ask(todo - special); true }
                return
            }
            if (todo.isEmpty()) return finish()
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            // Registering by key, rather than through registerForActivityResult, works after
            // onCreate. But it ties nothing to the lifecycle, so the callback unregisters the
            // launcher by hand.
            launcher = activity.activityResultRegistry.register("permission_" + requests++,
                ActivityResultContracts.RequestMultiplePermissions()) { result ->
                launcher.unregister()
                answers.putAll(result)
                // Only permissions that are still denied, and for which the system advises a
                // rationale, are offered another round.
                val askAgain = todo.filter { !granted(it) && ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                val reason = reason
                // With no handler, or nothing left to ask again, the request ends here.
                if (askAgain.isEmpty() || reason == null) finish()
                else reason(ReasonScope({ ask(askAgain) }, { finish() }), askAgain)
            }
            launcher.launch(todo.toTypedArray())
        }

        /**
         * A grant answered during this request wins. Otherwise the live check decides, which also
         * covers grants made on a settings screen.
         */
        private fun granted(perm: String) = answers[perm] == true || isGranted(activity, perm)

        private fun finish() {
            // Partitions the full original list, so permissions granted before the request also
            // appear among the granted.
            val (granted, denied) = permissions.partition { granted(it) }
            callback(denied.isEmpty(), granted, denied)
        }
    }
}

/** The scope given to onRationale / onExplainReason: shows a dialog whose confirm asks again and whose cancel ends the request. */
class ReasonScope(private val askAgain: () -> Unit, private val cancel: () -> Unit) {
    fun showRationale(dialog: RationaleDialogTask) = dialog.show(askAgain, cancel)

    fun showReasonDialog(dialog: RationaleDialogTask) = showRationale(dialog)
}

object RuntimePermissions {
    fun init(activity: ComponentActivity) = PermissionHelper.init(activity)

    fun isGranted(ctx: Context, perm: String) = PermissionHelper.isGranted(ctx, perm)
}

object Permissions {
    fun isGranted(ctx: Context, perm: String) = PermissionHelper.isGranted(ctx, perm)

    fun with(activity: ComponentActivity) = Request(activity)

    class Request(private val activity: ComponentActivity) {
        private val names = mutableListOf<String>()

        fun permission(name: String) = apply { names.add(name) }

        // The callback gets the granted list first and allGranted second, the reverse of
        // Builder.request's order. The denied list is dropped.
        fun request(callback: (permissions: List<String>, allGranted: Boolean) -> Unit) =
            PermissionHelper.init(activity).permissions(names).request { all, granted, _ -> callback(granted, all) }
    }
}
