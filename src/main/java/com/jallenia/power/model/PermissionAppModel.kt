/*
 * Wraps a package name; as a data class, its equality and hashing follow that name.
 */
package com.jallenia.power.model

data class PermissionAppModel(val packageName: String)
