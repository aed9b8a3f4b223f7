/*
 * Declares the typed view handles for the permission screen and static inflate helpers for its
 * layout. A generated subclass finds the views and passes them to the protected constructor, which
 * fills the final fields.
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

public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvEnabled;

  @NonNull
  public final TextView tvEnableds;

  /**
   * The parameter order is ivBack, tvEnabled, tvEnableds. The two text views differ by one letter,
   * so the subclass must pass them in this exact position.
   */
  protected ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvEnabled, TextView tvEnableds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvEnabled = tvEnabled;
    this.tvEnableds = tvEnableds;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_permission without a parent and without attaching it. inflateInternal
    // returns the generated binding subclass.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, component);
  }
}
