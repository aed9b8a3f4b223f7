/*
 * Declares the typed view handles for the permission-guide layout: a close text view, a Lottie
 * animation view and a tips text view. It also provides static inflate helpers. The generated
 * subclass fills these fields through the protected constructor once it has located the views.
 */
package com.jallenia.power.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cssf.superpower.R;

public abstract class ActivityPermissionGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeView;

  @NonNull
  public final LottieAnimationView lottieGuide;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameters arrive in field order: closeView, lottieGuide, tvTips. The subclass maps its array
   * slots onto this order.
   */
  protected ActivityPermissionGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeView, LottieAnimationView lottieGuide, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.lottieGuide = lottieGuide;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates activity_permission_guide detached from any parent, leaving the caller to attach
    // the root. inflateInternal returns the generated binding subclass.
    return ViewDataBinding.<ActivityPermissionGuideBinding>inflateInternal(inflater, R.layout.activity_permission_guide, null, false, component);
  }
}
