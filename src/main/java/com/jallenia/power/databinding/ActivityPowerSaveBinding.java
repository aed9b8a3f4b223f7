/*
 * Holds direct references to the twelve views of the activity_power_save layout and inflates that
 * layout into a binding. A caller uses inflate, which builds the view tree with no parent and
 * returns the concrete binding. That binding's constructor fills these fields in one pass, and
 * they never change afterwards. Code can then reach the two RecyclerViews, the two Lottie
 * animation views, the text views and the containers without repeated findViewById lookups.
 */
package com.jallenia.power.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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

public abstract class ActivityPowerSaveBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContentLayout;

  @NonNull
  public final RecyclerView appListView;

  @NonNull
  public final TextView appSizeText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RecyclerView batteryFunctionView;

  @NonNull
  public final LottieAnimationView ivPowerGoods;

  @NonNull
  public final LinearLayout killLayout;

  @NonNull
  public final ConstraintLayout llSplash;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView tvProgress;

  /**
   * Each view argument is stored as given into its final field. The subclass passes them already
   * cast from its mapped view array, so the parameter order here must match the order in which it
   * hands them over.
   */
  protected ActivityPowerSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContentLayout, RecyclerView appListView, TextView appSizeText,
      ImageView backIcon, RecyclerView batteryFunctionView, LottieAnimationView ivPowerGoods,
      LinearLayout killLayout, ConstraintLayout llSplash, LottieAnimationView lottie,
      TextView percentText, TextView sizeText, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContentLayout = adContentLayout;
    this.appListView = appListView;
    this.appSizeText = appSizeText;
    this.backIcon = backIcon;
    this.batteryFunctionView = batteryFunctionView;
    this.ivPowerGoods = ivPowerGoods;
    this.killLayout = killLayout;
    this.llSplash = llSplash;
    this.lottie = lottie;
    this.percentText = percentText;
    this.sizeText = sizeText;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static ActivityPowerSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default binding component held by
    // DataBindingUtil. That component may be null when none was ever set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot set to false, so the returned root is detached.
    // The caller must place getRoot() into its window or container itself.
    return ViewDataBinding.<ActivityPowerSaveBinding>inflateInternal(inflater, R.layout.activity_power_save, null, false, component);
  }
}
