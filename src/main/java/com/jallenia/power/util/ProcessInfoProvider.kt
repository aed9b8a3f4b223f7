/*
 * Lists launchable apps other than this one by querying launcher activities, mapping each package
 * to a FileBean with its label and icon. One shared instance, reached through either getInstance,
 * also keeps the last bound activity.
 */
package com.jallenia.power.util

import android.app.Activity
import android.content.Intent
import com.jallenia.power.App
import com.jallenia.power.model.FileBean

/** The other installed apps with a launcher activity, read from the package manager on each call. */
class ProcessInfoProvider private constructor() {
    var activity: Activity? = null
        private set

    fun bindActivity(activity: Activity) {
        this.activity = activity
    }

    fun getFiles(): List<FileBean> {
        val pm = App.instance.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // The query returns one entry per launcher activity, so distinctBy collapses apps that
        // have several launchers. This package is filtered out first.
        return pm.queryIntentActivities(launcher, 0)
            .map { it.activityInfo.applicationInfo }
            .filter { it.packageName != App.instance.packageName }
            .distinctBy { it.packageName }
            .map { FileBean(it.packageName, it.loadLabel(pm).toString(), it.loadIcon(pm)) }
    }

    /**
     * Each of these three runs a fresh query.
     */
    val appList get() = getFiles()
    val fileBeans get() = getFiles()
    fun getRunningApps() = getFiles()

    object ProcessInfoSingleton {
        private val instance = ProcessInfoProvider()
        @JvmStatic fun getInstance() = instance
    }

    companion object {
        @JvmStatic fun getInstance() = ProcessInfoSingleton.getInstance()
    }
}
