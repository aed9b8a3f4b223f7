/*
 * Declares the main activity binding: a FrameLayout container and four tab TextViews held as final
 * fields, set once by the subclass constructor. inflate(inflater) delegates to the deprecated
 * overload with the default component. That overload inflates R.layout.activity_main without a
 * parent and without attaching it, so the caller adds the root itself.
 */
package com.jallenia.power.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cssf.superpower.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tabBattery;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabSecure;

  @NonNull
  public final TextView tabSettings;

  /**
   * The parameters follow the alphabetical order of the field names (flContainer, tabBattery,
   * tabHome, tabSecure, tabSettings), not layout order, so callers must match them by position.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TextView tabBattery, TextView tabHome, TextView tabSecure,
      TextView tabSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tabBattery = tabBattery;
    this.tabHome = tabHome;
    this.tabSecure = tabSecure;
    this.tabSettings = tabSettings;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
