/*
 * An installed app's package name, display name and icon; the uninstall screen deletes apps by
 * apkPackageName.
 */
package com.jallenia.power.model

import android.graphics.drawable.Drawable

class FileBean(val apkPackageName: String, val name: String, val icon: Drawable)
