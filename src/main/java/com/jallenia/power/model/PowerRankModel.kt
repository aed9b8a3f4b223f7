/*
 * Holds one ranked entry: an optional icon, a name, a use text and a numeric rank, all read-only.
 */
package com.jallenia.power.model

import android.graphics.drawable.Drawable

class PowerRankModel(val icon: Drawable?, val name: String, val use: String, val rank: Long)
