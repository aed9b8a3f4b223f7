/*
 * Defines the typed view holder for the storage tips dialog layout, with an icon, a title and a
 * description view in final fields. The static inflate methods create an instance from the layout
 * resource.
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

public abstract class DialogStorageTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  protected DialogStorageTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView descriptionText, TextView titleText) {
    // Must run before the fields are assigned; the count sets how many observable fields the base
    // class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogStorageTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default binding component, which may be unset.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogStorageTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so layout params are not resolved until the caller
    // attaches the returned root.
    return ViewDataBinding.<DialogStorageTipsBinding>inflateInternal(inflater, R.layout.dialog_storage_tips, null, false, component);
  }
}
