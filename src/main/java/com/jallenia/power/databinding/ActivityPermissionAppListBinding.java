/*
 * Declares the typed view handles for the permission app-list layout, plus static inflate helpers
 * that build the concrete binding for that layout. A generated subclass locates the views and
 * fills these final fields through the protected constructor.
 */
package com.jallenia.power.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cssf.superpower.R;

public abstract class ActivityPermissionAppListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAppList;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that the subclass has already found and cast. Callers must pass them in exactly
   * this parameter order, because all three TextView-or-view slots are positional.
   */
  protected ActivityPermissionAppListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAppList, TextView tvTips, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAppList = rvAppList;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPermissionAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, supplying the default DataBindingComponent from
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_permission_app_list with a null parent and attachToParent false. The
    // caller therefore has to place the returned root in its own hierarchy. inflateInternal
    // returns the generated binding for that layout.
    return ViewDataBinding.<ActivityPermissionAppListBinding>inflateInternal(inflater, R.layout.activity_permission_app_list, null, false, component);
  }
}
