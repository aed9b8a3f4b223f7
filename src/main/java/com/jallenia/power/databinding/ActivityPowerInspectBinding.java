/*
 * Declares the typed view handles for the power-inspect layout and the static inflate helpers that
 * build its binding. The handles cover an ad container, a back button, two Lottie views
 * (ivPowerGood and lottie), a splash ConstraintLayout, a RecyclerView and seven text views for
 * capacity, charge status, progress, prolong, temperature, tips and voltage. A generated subclass
 * locates all thirteen views and passes them to the protected constructor. The constructor only
 * assigns them to final fields, so these fields are set once and never replaced.
 */
package com.jallenia.power.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cssf.superpower.R;

public abstract class ActivityPowerInspectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView ivPowerGood;

  @NonNull
  public final ConstraintLayout llSplash;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView rcvBatteryFunction;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvChargeStatus;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProlong;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVoltage;

  /**
   * Thirteen views arrive in field (alphabetical) order. Seven of them are TextViews and two are
   * LottieAnimationViews, so a subclass that misorders arguments of the same type still compiles
   * and silently fills the wrong fields.
   */
  protected ActivityPowerInspectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView ivBack, LottieAnimationView ivPowerGood,
      ConstraintLayout llSplash, LottieAnimationView lottie, RecyclerView rcvBatteryFunction,
      TextView tvCapacity, TextView tvChargeStatus, TextView tvProgress, TextView tvProlong,
      TextView tvTemperature, TextView tvTips, TextView tvVoltage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivBack = ivBack;
    this.ivPowerGood = ivPowerGood;
    this.llSplash = llSplash;
    this.lottie = lottie;
    this.rcvBatteryFunction = rcvBatteryFunction;
    this.tvCapacity = tvCapacity;
    this.tvChargeStatus = tvChargeStatus;
    this.tvProgress = tvProgress;
    this.tvProlong = tvProlong;
    this.tvTemperature = tvTemperature;
    this.tvTips = tvTips;
    this.tvVoltage = tvVoltage;
  }

  @NonNull
  public static ActivityPowerInspectBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, supplying DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerInspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_power_inspect with a null parent and attachToParent false. The caller must
    // attach the returned root itself, and inflateInternal returns the generated binding for that
    // layout.
    return ViewDataBinding.<ActivityPowerInspectBinding>inflateInternal(inflater, R.layout.activity_power_inspect, null, false, component);
  }
}
