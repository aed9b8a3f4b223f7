/*
 * Typed holder for activity_cache_clear, exposing ten views: back button, size and progress text,
 * the select row with its icon and label, the function list, the clear text, a splash
 * ConstraintLayout and a Lottie animation view. All are public, final and non-null, set once by
 * the constructor. inflate creates the layout unattached with the default component.
 */
package com.jallenia.power.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cssf.superpower.R;

public abstract class ActivityCacheClearBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSplash;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LottieAnimationView lvBody;

  @NonNull
  public final RecyclerView rcvBatteryFunction;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSize;

  /**
   * Argument order is the field order, alphabetical by name, not the order of views in the layout,
   * so the subclass reorders its array to match.
   */
  protected ActivityCacheClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSplash, ImageView ivBack, ImageView ivSelect, LinearLayout llSelect,
      LottieAnimationView lvBody, RecyclerView rcvBatteryFunction, TextView tvClear,
      TextView tvProgress, TextView tvSelect, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSplash = clSplash;
    this.ivBack = ivBack;
    this.ivSelect = ivSelect;
    this.llSelect = llSelect;
    this.lvBody = lvBody;
    this.rcvBatteryFunction = rcvBatteryFunction;
    this.tvClear = tvClear;
    this.tvProgress = tvProgress;
    this.tvSelect = tvSelect;
    this.tvSize = tvSize;
  }

  @NonNull
  public static ActivityCacheClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCacheClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The one-argument inflate delegates here; the layout is inflated with no parent and not
    // attached, and the concrete binding mapped to activity_cache_clear is returned.
    return ViewDataBinding.<ActivityCacheClearBinding>inflateInternal(inflater, R.layout.activity_cache_clear, null, false, component);
  }
}
