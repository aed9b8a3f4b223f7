/*
 * Declares the typed view handles for the power-detail layout and the static inflate helpers for
 * it. The handles are a back button, two RecyclerViews (power rank and remaining available) and
 * four text views (battery, hours, minutes, save). The generated subclass finds these views after
 * inflation and passes them to the protected constructor, which stores them in the final fields.
 */
package com.jallenia.power.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cssf.superpower.R;

public abstract class ActivityPowerDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvPowerRank;

  @NonNull
  public final RecyclerView rcvRemainingAvailable;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSave;

  /**
   * Seven views are accepted in field order. The two RecyclerViews and the four TextViews share a
   * type, so a subclass that swaps two of them still compiles but fills the wrong fields.
   */
  protected ActivityPowerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rcvPowerRank, RecyclerView rcvRemainingAvailable,
      TextView tvBattery, TextView tvHours, TextView tvMinutes, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rcvPowerRank = rcvPowerRank;
    this.rcvRemainingAvailable = rcvRemainingAvailable;
    this.tvBattery = tvBattery;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityPowerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_power_detail without a parent and without attaching it. The caller adds
    // the root, and inflateInternal returns the generated binding.
    return ViewDataBinding.<ActivityPowerDetailBinding>inflateInternal(inflater, R.layout.activity_power_detail, null, false, component);
  }
}
