/*
 * Sends the user to the usage-access or notification-listener settings page, optionally after a
 * confirm dialog. It then checks access again on each later resume of the activity until access is
 * granted.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.jallenia.power.ui.activity.PermissionGuideActivity
import com.jallenia.power.util.CommonUtil

/** The access dialog: usage access, or notification-listener access when the scene names 通知. */
object PermissionDialogHelper {
    fun showPermissionDialog(isAddNotification: Boolean, scene: String, activity: Activity, onPermissionGranted: () -> Unit) {
        // Any scene text containing 通知 picks the listener path.
        val listener = scene.contains("通知")
        val open = {
            activity.startActivity(Intent(
                if (listener) Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS else Settings.ACTION_USAGE_ACCESS_SETTINGS))
            activity.startActivity(Intent(activity, PermissionGuideActivity::class.java))
            PermissionHelper.onResumed(activity) {
                // onPermissionGranted runs once, on the first resume that finds access; returning
                // true then stops the checks.
                val granted = if (listener) SpecialPermissionUtil.isEnabled(activity) else CommonUtil.checkUsagePermission()
                if (granted) onPermissionGranted()
                granted
            }
        }
        // With the flag false, the settings page opens at once, with no dialog.
        if (!isAddNotification) return open()
        // Cancel only closes the dialog; no callback runs.
        AlertDialog.Builder(activity).setTitle("需要开启$scene")
            .setMessage("请在接下来的设置页面中找到本应用并开启$scene，以便继续使用该功能")
            .setPositiveButton("去开启") { _, _ -> open() }
            .setNegativeButton("取消", null)
            .show()
    }
}

/** Notification-listener access of this app. */
object SpecialPermissionUtil {
    /**
     * True when this package is among the enabled notification listeners.
     */
    fun isEnabled(ctx: Context) = NotificationManagerCompat.getEnabledListenerPackages(ctx).contains(ctx.packageName)

    fun openSettings(activity: Activity) = activity.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
}
