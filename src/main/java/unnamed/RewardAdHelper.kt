/*
 * Hands out RewardHandler's shared reward action through one companion-held instance.
 */
package unnamed

class RewardAdHelper {
    fun provideAction() = RewardHandler.rewardAction

    companion object {
        val instance = RewardAdHelper()
    }
}
