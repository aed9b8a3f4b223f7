/*
 * Tile data, with defaults for its optional parts.
 */
package com.jallenia.power.model

/** One tool tile of the grid: icon, title, tips (the routing key), button text. */
data class PhoneFunctionModel(
    val icon: Int,
    val title: String,
    val tips: String,
    val detailTips: String? = null,
    val btnText: String = detailTips ?: "",
    val flag: Int = 0,
) {
    /**
     * Passes null detailTips, so btnText comes only from buttonText. With the primary constructor,
     * leaving out btnText copies detailTips, or "" when detailTips is null.
     */
    constructor(resId: Int, name: String, tips: String, buttonText: String) : this(resId, name, tips, null, buttonText)
}
