package com.jallenia.power.ui.activity

/** The cooling entry is PowerCoolingActivity under another name. */
typealias PowerCoolingAnimationActivity = PowerCoolingActivity
