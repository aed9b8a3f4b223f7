/*
 * Exposes RewardHandler's shared reward action as a plain object function.
 */
package unnamed

object RewardFlow {
    fun rewardAction() = RewardHandler.rewardAction
}
