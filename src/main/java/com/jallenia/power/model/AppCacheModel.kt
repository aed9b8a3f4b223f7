/*
 * One app's icon, name, package and cache size, with a mutable selection flag.
 */
package com.jallenia.power.model

import android.graphics.drawable.Drawable

class AppCacheModel(val icon: Drawable, val appName: String, val cacheSize: Long, val packageName: String, var isSelect: Boolean)
