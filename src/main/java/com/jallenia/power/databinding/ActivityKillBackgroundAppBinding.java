/*
 * Gives typed access to the kill-background-app layout's back icon, app RecyclerView and kill
 * TextView, and inflates that layout. The one-argument inflate passes DataBindingUtil's default
 * component to the two-argument version. That version calls inflateInternal for
 * R.layout.activity_kill_background_app with no parent and without attaching, and returns the
 * binding typed as this class.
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

public abstract class ActivityKillBackgroundAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvApps;

  @NonNull
  public final TextView tvKill;

  /**
   * The views arrive already resolved from the mapped tree; this constructor only stores them
   * after the base class has recorded the root.
   */
  protected ActivityKillBackgroundAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rcvApps, TextView tvKill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rcvApps = rcvApps;
    this.tvKill = tvKill;
  }

  @NonNull
  public static ActivityKillBackgroundAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKillBackgroundAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityKillBackgroundAppBinding>inflateInternal(inflater, R.layout.activity_kill_background_app, null, false, component);
  }
}
