/*
 * Defines the typed view holder for the money dialog layout: three views are kept in final fields,
 * set once by a subclass constructor. The static inflate methods build an instance from the layout
 * resource.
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

public abstract class DialogMoneyBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  protected DialogMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, RecyclerView recyclerView, TextView titleText) {
    // The base constructor must run before the fields are assigned. The local field count sets how
    // many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<DialogMoneyBinding>inflateInternal(inflater, R.layout.dialog_money, null, false, component);
  }
}
