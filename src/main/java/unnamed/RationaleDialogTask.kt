/*
 * Shows a non-cancelable AlertDialog built from the storage-tips layout, listing the requested
 * permissions and routing its two buttons to the caller's callbacks; StorageRationaleDialog names
 * the same class.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import com.jallenia.power.databinding.DialogStorageTipsBinding

/** The permission rationale dialog (dialog_storage_tips) naming the permissions asked. */
class RationaleDialogTask(private val activity: Activity, private val permissions: List<String>) {
    fun show(onConfirm: () -> Unit, onCancel: () -> Unit) {
        val binding = DialogStorageTipsBinding.inflate(activity.layoutInflater)
        binding.titleText.text = "权限申请"
        // Each permission shows as the text after its last dot, one per line, e.g.
        // android.permission.CAMERA gives CAMERA.
        binding.descriptionText.text = "需要以下权限才能继续：\n" + permissions.joinToString("\n") { it.substringAfterLast('.') }
        // Back or an outside tap cannot close it, so the buttons are the way out.
        AlertDialog.Builder(activity).setView(binding.root).setCancelable(false)
            .setPositiveButton("去授权") { _, _ -> onConfirm() }
            .setNegativeButton("取消") { _, _ -> onCancel() }
            .show()
    }
}

typealias StorageRationaleDialog = RationaleDialogTask
