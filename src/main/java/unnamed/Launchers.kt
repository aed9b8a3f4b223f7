/*
 * Opens a screen with an adType string extra. Every other name in ActivityLauncher and
 * ActivityStarter passes its three arguments to start unchanged. None of them adds other flags or
 * waits for a result.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Starts a screen with the "adType" extra; a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. */
object ActivityLauncher {
    /**
     * Without the flag, startActivity from a non-Activity context throws AndroidRuntimeException.
     * From an Activity, the new screen joins that activity's task.
     */
    fun start(ctx: Context, cls: Class<*>, adType: String) = ctx.startActivity(
        Intent(ctx, cls).putExtra("adType", adType).apply { if (ctx !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    )
    fun startWithFlag(ctx: Context, cls: Class<*>, adType: String) = start(ctx, cls, adType)
    fun startCleanTask(ctx: Context, cls: Class<*>, adType: String) = start(ctx, cls, adType)
    fun launch(ctx: Context, cls: Class<*>, adType: String) = start(ctx, cls, adType)
    fun launchActivity(ctx: Context, cls: Class<*>, adType: String) = start(ctx, cls, adType)
    fun launchActivityWithReward(ctx: Context, cls: Class<*>, adType: String) = start(ctx, cls, adType)
    fun startActivityWithType(ctx: Context, cls: Class<*>, adType: String) = start(ctx, cls, adType)
    fun startActivityWithAd(ctx: Context, cls: Class<*>, adType: String) = start(ctx, cls, adType)
    fun open(ctx: Context, cls: Class<*>, adType: String) = start(ctx, cls, adType)
    fun openWithAd(ctx: Context, cls: Class<*>, adType: String) = start(ctx, cls, adType)
}

/**
 * Two more names for ActivityLauncher.start.
 */
object ActivityStarter {
    fun start(ctx: Context, cls: Class<*>, adType: String) = ActivityLauncher.start(ctx, cls, adType)
    fun startFeature(ctx: Context, cls: Class<*>, adType: String) = ActivityLauncher.start(ctx, cls, adType)
}
