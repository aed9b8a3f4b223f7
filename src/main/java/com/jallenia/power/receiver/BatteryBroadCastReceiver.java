/*
 * Turns each battery broadcast into display strings and codes held in one shared instance, which
 * screens read through its getters. onReceive fills the level, temperature, voltage, status and
 * charge mode.
 */
package com.jallenia.power.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import com.didichuxing.doraemonkit.util.BatteryUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the latest ACTION_BATTERY_CHANGED values, and the latest BatteryUtils.Status that DoKit's own battery
 * receiver hands on, which it posts on EventBus.
 */
public class BatteryBroadCastReceiver extends BroadcastReceiver implements BatteryUtils.OnBatteryStatusChangedListener {
    /**
     * getInstance and getBatteryInfo both return this one object, so whichever is registered and
     * read shares these fields. Before the first broadcast, the strings are empty, the percentage
     * is 0, the power type is -1 and the Status is null.
     */
    private static final BatteryBroadCastReceiver INSTANCE = new BatteryBroadCastReceiver();

    public static BatteryBroadCastReceiver getInstance() { return INSTANCE; }

    public static BatteryBroadCastReceiver getBatteryInfo() { return INSTANCE; }

    private String batteryNow = "";
    private int batteryPercentage;
    private String batteryTemp = "";
    private String batteryVoltage = "";
    private int batteryStatus;
    private int batteryPowerType = -1;
    private BatteryUtils.Status statusBattery;

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Uses integer maths: level 45 on scale 50 gives 4500 / 50 = 90. A missing or non-positive
        // scale is treated as 100.
        batteryPercentage = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / (scale > 0 ? scale : 100);
        batteryNow = batteryPercentage + "%";
        // The extras are in tenths of a degree and in millivolts, so 312 becomes "31.2" and 4215
        // becomes "4.215".
        batteryTemp = String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0);
        batteryVoltage = String.valueOf(intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000.0);
        // Platform status less one: 1 charging, 4 full.
        batteryStatus = status - 1;
        // Charge mode: 0 fast (< 80 %), 1 trickle (from 80 %), 2 cycle (full), -1 not charging.
        batteryPowerType = status == BatteryManager.BATTERY_STATUS_FULL ? 2
                : status == BatteryManager.BATTERY_STATUS_CHARGING ? (batteryPercentage < 80 ? 0 : 1) : -1;
    }

    /**
     * Posts the Status object itself, so only EventBus subscribers that take BatteryUtils.Status
     * receive it.
     */
    @Override
    public void onBatteryStatusChanged(BatteryUtils.Status status) {
        statusBattery = status;
        EventBus.getDefault().post(status);
    }

    public String getBatteryNow() { return batteryNow; }

    public int getBatteryPercentage() { return batteryPercentage; }

    public String getBatteryTemp() { return batteryTemp; }

    public String getBatteryVoltage() { return batteryVoltage; }

    public int getBatteryStatus() { return batteryStatus; }

    public int getBatteryPowerType() { return batteryPowerType; }

    public BatteryUtils.Status getStatusBattery() { return statusBattery; }
}
