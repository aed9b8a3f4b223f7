// Stand-in for DoKit's ToastUtils (not served), under the names its callers use; both show the message as a toast.
package com.didichuxing.doraemonkit.util

import unnamed.ToastUtil

object ToastUtils {
    fun djviL8agG(msg: String?) = ToastUtil.showToast(msg.orEmpty())

    fun Ucfeb9zLaj(msg: String) = ToastUtil.showToast(msg)
}
