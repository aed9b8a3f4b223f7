package com.jallenia.base.base

/** Only a type argument of the screens' base classes. */
open class BaseViewModel<T>
