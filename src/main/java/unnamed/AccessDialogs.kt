/*
 * Gives the access dialog other entry names. Each passes its flag, scene text and grant callback
 * to PermissionDialogHelper.showPermissionDialog unchanged, so all three behave the same.
 */
package unnamed

import android.app.Activity
import android.content.Context

// Other names of the access dialog; the logic is PermissionDialogHelper.showPermissionDialog.

object UsagePermissionHelper {
    /**
     * The context must be an Activity; any other Context fails the cast with ClassCastException.
     */
    fun requestPermission(showDialog: Boolean, useApp: String, context: Context, onGranted: () -> Unit) =
        PermissionDialogHelper.showPermissionDialog(showDialog, useApp, context as Activity, onGranted)
}

object PermissionGuideDialog {
    fun showDialog(showDialog: Boolean, scene: String, context: Context, onGranted: () -> Unit, onCancel: (() -> Unit)?) =
        PermissionDialogHelper.showPermissionDialog(showDialog, scene, context as Activity, onGranted)
}

object PermissionDialog {
    fun show(showDialog: Boolean, scene: String, activity: Activity, onGranted: () -> Unit) =
        PermissionDialogHelper.showPermissionDialog(showDialog, scene, activity, onGranted)
}
