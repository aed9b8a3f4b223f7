/*
 * Measures the cache folders under primary external storage for given package names, requests
 * access to them and deletes them. requestPermission runs on the main dispatcher. It suspends
 * wherever the caller's PermissionCallback or the system dialog must answer, and ends with exactly
 * one onResult. Sizes come from walking every file, so measuring and clearing block the calling
 * thread.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

/** Cache folders of other apps on external storage (Android/data/<package>/cache): sizes, storage access, deletion. */
class CacheCleaner(context: Context) {

    /**
     * Chosen once per instance, from the SDK level.
     */
    private val permissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) listOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        else listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun cacheDir(packageName: String) = File(Environment.getExternalStorageDirectory(), "Android/data/$packageName/cache")

    /**
     * Walks subfolders too. A missing folder holds no files, so it sums to 0.
     */
    private fun folderSize(dir: File) = dir.walk().filter { it.isFile }.sumOf { it.length() }

    /** Each package's measured size plus the bytes in its external cache folder. */
    fun queryCacheSizes(activity: Activity, sizes: MutableMap<String, Long>): Map<String, Long> =
        sizes.mapValues { (packageName, size) -> size + folderSize(cacheDir(packageName)) }

    /** All-files access from Android 11, else the storage permissions. */
    fun hasPermission(activity: Activity) = permissions.all { PermissionHelper.isGranted(activity, it) }

    /**
     * Asks for storage access. Before asking (when the system advises it) and after each denial that may be asked
     * again, the callback gets a continuation: resumed with true, it asks (again); with false, the request ends denied.
     */
    suspend fun requestPermission(activity: Activity, request: PermissionRequest) = withContext(AppDispatchers.main()) {
        val callback = request.callback
        fun mayAskAgain() = permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        // Declining the first rationale ends the request with DENIED before any system dialog
        // opens.
        if (mayAskAgain() && !suspendCoroutine<Boolean> { callback.onShowRationale(it) }) {
            return@withContext callback.onResult(false, DENIED)
        }
        while (true) {
            val granted = suspendCoroutine<Boolean> { cont ->
                PermissionHelper.init(activity as ComponentActivity).permissions(permissions).request { allGranted, _, _ ->
                    cont.resume(allGranted)
                }
            }
            when {
                granted -> return@withContext callback.onResult(true, null)
                // If no rationale is advised after a denial, the request ends with DENIED_FOREVER.
                // Otherwise onShowReason decides between another round and DENIED.
                !mayAskAgain() -> return@withContext callback.onResult(false, DENIED_FOREVER)
                !suspendCoroutine<Boolean> { callback.onShowReason(it) } -> return@withContext callback.onResult(false, DENIED)
            }
        }
    }

    /** Deletes the packages' cache folders and calls onDone on the main thread with the bytes freed. */
    fun clearCache(activity: Activity, packages: MutableList<String>, onDone: (Long) -> Unit) {
        val freed = packages.sumOf { packageName ->
            val dir = cacheDir(packageName)
            val before = folderSize(dir)
            dir.deleteRecursively()
            // Counts only what deletion actually removed: a half-deleted folder gives its size
            // before minus what is left, and a missing folder gives 0.
            before - folderSize(dir)
        }
        // Sizing and deletion run on the caller's thread; only onDone is posted to the UI thread.
        activity.runOnUiThread { onDone(freed) }
    }

    private companion object {
        const val DENIED = "存储权限被拒绝"
        const val DENIED_FOREVER = "必要权限被永久拒绝,请到设置界面开启此权限"
    }
}
