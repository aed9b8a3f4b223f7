/*
 * Declares the typed view handles for the power-cooling layout and the static inflate helpers that
 * produce its binding. The handles are an ad container, a back button, a splash ConstraintLayout
 * with a Lottie animation and a progress text view, and a RecyclerView. The generated subclass
 * locates these views and fills the final fields through the protected constructor.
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

public abstract class ActivityPowerCoolingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llSplash;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView rcvBatteryFunction;

  @NonNull
  public final TextView tvProgress;

  /**
   * Six views arrive in field order: adContainer, ivBack, llSplash, lottie, rcvBatteryFunction,
   * tvProgress. The subclass must supply each one already cast to the declared type, or its casts
   * fail at construction.
   */
  protected ActivityPowerCoolingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView ivBack, ConstraintLayout llSplash,
      LottieAnimationView lottie, RecyclerView rcvBatteryFunction, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivBack = ivBack;
    this.llSplash = llSplash;
    this.lottie = lottie;
    this.rcvBatteryFunction = rcvBatteryFunction;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static ActivityPowerCoolingBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerCoolingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_power_cooling with a null parent and attachToParent false, so the returned
    // root is not yet in any hierarchy. inflateInternal returns the concrete binding.
    return ViewDataBinding.<ActivityPowerCoolingBinding>inflateInternal(inflater, R.layout.activity_power_cooling, null, false, component);
  }
}
