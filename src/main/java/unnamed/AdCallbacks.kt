/*
 * Runs RewardHandler.rewardAction for the given activity and nothing else.
 */
package unnamed

import android.app.Activity

object AdCallbacks {
    fun showReward(activity: Activity) = RewardHandler.rewardAction(activity)
}
