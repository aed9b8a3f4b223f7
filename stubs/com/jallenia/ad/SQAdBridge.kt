// Stand-in for the maker's ad module (com.jallenia.ad), which is not served: it shows no ad and makes no
// network call. The callbacks that carry a flow on run at once; the reward-verify one never runs (no ad, no reward),
// and with no video shown none is closed, so startRewardVideo ends through onFinally alone.
package com.jallenia.ad

import android.app.Activity
import android.view.ViewGroup

class SQAdBridge(activity: Activity) {
    fun startFeed(activity: Activity, container: ViewGroup) {}

    fun startColdLaunchSplash(activity: Activity, container: ViewGroup, onFinished: () -> Unit) = onFinished()

    fun startFull(activity: Activity, onFullShowed: () -> Unit = {}) = onFullShowed()

    fun startRewardVideo(
        activity: Activity,
        onRewardVerify: () -> Unit,
        onRewardedVideoAdClose: () -> Unit = {},
        onFinally: () -> Unit = {},
    ) = onFinally()

    fun excludeFromBackground() {}
}
