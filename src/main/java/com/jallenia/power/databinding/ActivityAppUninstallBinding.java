/*
 * Typed view holder for activity_app_uninstall exposing the back button and the app list. inflate
 * builds it with the default component by way of the deprecated overload, which inflates the
 * layout with no parent. The concrete subclass supplies both views to the constructor in declared
 * order.
 */
package com.jallenia.power.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cssf.superpower.R;

public abstract class ActivityAppUninstallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvApps;

  protected ActivityAppUninstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rcvApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rcvApps = rcvApps;
  }

  @NonNull
  public static ActivityAppUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false: the root comes back unattached, and the caller places it, for
    // example with setContentView.
    return ViewDataBinding.<ActivityAppUninstallBinding>inflateInternal(inflater, R.layout.activity_app_uninstall, null, false, component);
  }
}
