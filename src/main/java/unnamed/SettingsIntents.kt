/*
 * Builds the intent that opens a given package's app-details settings page, addressed by a
 * package: URI.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings

object SettingsIntents {
    fun appDetails(packageName: String) =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
}
