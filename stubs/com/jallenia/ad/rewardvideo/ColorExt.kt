// Stand-in for the maker's ad module (com.jallenia.ad.rewardvideo), which is not served: colour string to colour int.
package com.jallenia.ad.rewardvideo

import android.graphics.Color

fun String.toColor(): Int = Color.parseColor(this)
