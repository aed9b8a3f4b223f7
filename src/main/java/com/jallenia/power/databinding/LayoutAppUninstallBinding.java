/*
 * Declares the two views of the app-uninstall row layout, an icon and a name, and inflates that
 * layout into a binding. The abstract class only stores the views its subclass passes in.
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

import com.cssf.superpower.R;

public abstract class LayoutAppUninstallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  protected LayoutAppUninstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutAppUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the binding without a parent or attachment. The same layout also serves as each row
    // of AppUninstallActivity's list, where rows are filled by view id rather than through this
    // class.
    return ViewDataBinding.<LayoutAppUninstallBinding>inflateInternal(inflater, R.layout.layout_app_uninstall, null, false, component);
  }
}
