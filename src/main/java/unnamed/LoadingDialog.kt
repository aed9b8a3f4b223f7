/*
 * Builds a dialog with a spinner and a tip in code, and shows it before returning it, so callers
 * only need to dismiss it. The other two objects are further names for the same call.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** The one loading dialog: a spinner and a tip picked by [type] (2: the storage request). */
object LoadingDialogHelper {
    fun create(activity: Activity, type: Int): Dialog {
        val content = LinearLayout(activity).apply {
            // LinearLayout is horizontal by default, so the tip sits to the right of the spinner.
            gravity = Gravity.CENTER_VERTICAL
            // Padding is in raw pixels, not dp.
            setPadding(48, 48, 48, 48)
            addView(ProgressBar(activity))
            addView(TextView(activity).apply { text = if (type == 2) "正在申请存储权限..." else "加载中..." })
        }
        return Dialog(activity).apply { setContentView(content); show() }
    }
}

object DialogHelper {
    fun createLoadingDialog(activity: Activity, type: Int) = LoadingDialogHelper.create(activity, type)
}

object PermissionTipDialog {
    fun show(activity: Activity, type: Int) = LoadingDialogHelper.create(activity, type)
}
