/*
 * Holds permission prompts: a storage toast, a go-to-settings dialog, and a direct forward to
 * PermissionDialogHelper.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog

object PermissionDialogs {
    fun showPermissionTip(activity: Activity) = ToastUtil.showToast("清理缓存需要存储权限")

    fun showGoSettingsDialog(activity: Activity, onGo: () -> Unit, onCancel: () -> Unit) {
        // Not cancelable, so back or an outside tap cannot close it. It closes only through a
        // button, which runs onGo or onCancel.
        AlertDialog.Builder(activity)
            .setMessage("必要权限被永久拒绝,请到设置界面开启此权限")
            .setCancelable(false)
            .setPositiveButton("去设置") { _, _ -> onGo() }
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .show()
    }

    fun showPermissionDialog(isAddNotification: Boolean, scene: String, activity: Activity, onGranted: () -> Unit) =
        PermissionDialogHelper.showPermissionDialog(isAddNotification, scene, activity, onGranted)
}
