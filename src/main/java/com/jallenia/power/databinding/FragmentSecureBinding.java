/*
 * Exposes an ad FrameLayout and four text views from the fragment_secure layout, and inflates that
 * layout. The concrete binding fills these final fields once from the mapped views, and callers
 * then read them directly.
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

public abstract class FragmentSecureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final TextView jumpInspectOneTitle;

  @NonNull
  public final TextView jumpInspectTwoLayout;

  @NonNull
  public final TextView secureCheckLayout;

  @NonNull
  public final TextView uninstallLayout;

  /**
   * The parameter order fixes which cast view lands in which field, so the subclass must pass the
   * views in exactly this order.
   */
  protected FragmentSecureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrameLayout, TextView jumpInspectOneTitle, TextView jumpInspectTwoLayout,
      TextView secureCheckLayout, TextView uninstallLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrameLayout = adFrameLayout;
    this.jumpInspectOneTitle = jumpInspectOneTitle;
    this.jumpInspectTwoLayout = jumpInspectTwoLayout;
    this.secureCheckLayout = secureCheckLayout;
    this.uninstallLayout = uninstallLayout;
  }

  @NonNull
  public static FragmentSecureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with DataBindingUtil's default component, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller must attach or return getRoot()
    // itself.
    return ViewDataBinding.<FragmentSecureBinding>inflateInternal(inflater, R.layout.fragment_secure, null, false, component);
  }
}
