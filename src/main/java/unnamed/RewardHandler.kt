/*
 * Holds the one reward action that both RewardAdHelper and RewardFlow return.
 */
package unnamed

import android.app.Activity

object RewardHandler {
    /** The shared reward action (the ad stand-in never verifies a reward, so never calls it). */
    val rewardAction: (Activity) -> Unit = { ToastUtil.showToast("奖励已发放") }
}
