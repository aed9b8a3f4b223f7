/*
 * Exposes the progress bar and ad container of the activity_power_splash layout and inflates that
 * layout. The concrete subclass fills both final fields from the view tree when inflate builds it.
 */
package com.jallenia.power.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cssf.superpower.R;

public abstract class ActivityPowerSplashBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout splashAdContainer;

  /**
   * progressBar comes first here, while the subclass takes it from slot 2 and splashAdContainer
   * from slot 1. Reordering these parameters means updating those casts as well.
   */
  protected ActivityPowerSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, FrameLayout splashAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.splashAdContainer = splashAdContainer;
  }

  @NonNull
  public static ActivityPowerSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPowerSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and is not attached, so the caller must add it to the
    // screen.
    return ViewDataBinding.<ActivityPowerSplashBinding>inflateInternal(inflater, R.layout.activity_power_splash, null, false, component);
  }
}
