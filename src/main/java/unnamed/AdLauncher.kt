/*
 * Turns an adType string, such as the extra ActivityLauncher adds, into a bridge call. onDone goes
 * to the bridge as its final or shown callback. For any other type it runs at once.
 */
package unnamed

import android.app.Activity
import com.jallenia.ad.SQAdBridge

object AdLauncher {
    /** Shows the ad for adType ("reward", "full", else none) through the bridge, then calls onDone. */
    fun showByType(adType: String, bridge: SQAdBridge, activity: Activity, onDone: () -> Unit) {
        when (adType) {
            "reward" -> bridge.startRewardVideo(activity, { RewardHandler.rewardAction(activity) }, onFinally = onDone)
            "full" -> bridge.startFull(activity, onFullShowed = onDone)
            else -> onDone()
        }
    }
}
