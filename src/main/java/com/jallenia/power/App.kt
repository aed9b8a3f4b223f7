/*
 * Application entry that stores itself in the companion's instance and initialises Utils with it.
 * getBatteryCapacity builds the power profile by reflection from instance, so it may be called
 * only after onCreate has run.
 */
package com.jallenia.power

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.didichuxing.doraemonkit.util.BatteryUtils
import com.didichuxing.doraemonkit.util.Utils
import com.jallenia.power.receiver.BatteryBroadCastReceiver

class App : Application() {
    companion object {
        lateinit var instance: App

        /** Design capacity in mAh, from the platform's power profile. */
        @JvmStatic
        fun getBatteryCapacity(): Double {
            val profile = Class.forName("com.android.internal.os.PowerProfile")
            return profile.getMethod("getBatteryCapacity")
                .invoke(profile.getConstructor(Context::class.java).newInstance(instance)) as Double
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        // The same singleton receiver is passed to both registrations, so it hears system battery
        // broadcasts and the BatteryUtils status callbacks.
        registerReceiver(BatteryBroadCastReceiver.getInstance(), IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        BatteryUtils.registerBatteryStatusChangedListener(BatteryBroadCastReceiver.getInstance())
    }
}
