/*
 * Typed holder for activity_cache_clearing with twelve views: an ad container FrameLayout, two
 * ConstraintLayouts, the back button, three Lottie views, the function list and four text views.
 * Fields are public, final and non-null, set once by the constructor from the subclass. inflate
 * creates the layout unattached through the deprecated overload with the default component.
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

public abstract class ActivityCacheClearingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout clBatteryFunction;

  @NonNull
  public final ConstraintLayout clSplash;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView ivCacheClear;

  @NonNull
  public final LottieAnimationView lvBody;

  @NonNull
  public final LottieAnimationView lvClearSuccess;

  @NonNull
  public final RecyclerView rcvBatteryFunction;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSize1;

  /**
   * Parameters follow field order, alphabetical by name, not layout order; tvSize and tvSize1 are
   * both TextView, so passing them swapped would compile yet bind the wrong text.
   */
  protected ActivityCacheClearingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ConstraintLayout clBatteryFunction, ConstraintLayout clSplash,
      ImageView ivBack, LottieAnimationView ivCacheClear, LottieAnimationView lvBody,
      LottieAnimationView lvClearSuccess, RecyclerView rcvBatteryFunction, TextView tvPercentage,
      TextView tvProgress, TextView tvSize, TextView tvSize1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.clBatteryFunction = clBatteryFunction;
    this.clSplash = clSplash;
    this.ivBack = ivBack;
    this.ivCacheClear = ivCacheClear;
    this.lvBody = lvBody;
    this.lvClearSuccess = lvClearSuccess;
    this.rcvBatteryFunction = rcvBatteryFunction;
    this.tvPercentage = tvPercentage;
    this.tvProgress = tvProgress;
    this.tvSize = tvSize;
    this.tvSize1 = tvSize1;
  }

  @NonNull
  public static ActivityCacheClearingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCacheClearingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the concrete binding mapped to activity_cache_clearing, inflated without a parent.
    return ViewDataBinding.<ActivityCacheClearingBinding>inflateInternal(inflater, R.layout.activity_cache_clearing, null, false, component);
  }
}
