/*
 * Defines the typed view holder for the battery fragment layout, with 22 final view fields set
 * once in the constructor. Every reference arrives already resolved and cast by a subclass, which
 * fixes which view fills each parameter position. No inflate methods are declared here, so
 * instances only come from a subclass constructor.
 */
package com.jallenia.power.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

public abstract class FragmentBatteryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final ImageView batteryNoChargingIcon;

  @NonNull
  public final ShapeTextView batteryTipsText;

  @NonNull
  public final ImageView bgFastIcon;

  @NonNull
  public final ImageView bgRecyclerIcon;

  @NonNull
  public final ImageView bgSlowIcon;

  @NonNull
  public final ShapeTextView checkText;

  @NonNull
  public final FrameLayout checkHideLayout;

  @NonNull
  public final ShapeTextView clearText;

  /**
   * Typed as plain View, so anything beyond View methods needs a cast at the call site.
   */
  @NonNull
  public final View clearFillView;

  @NonNull
  public final FrameLayout clearHideLayout;

  @NonNull
  public final ShapeTextView discoverText;

  @NonNull
  public final TextView discoverTitle;

  @NonNull
  public final TextView hoursText;

  /**
   * Assigned from the constructor parameter named lottieAnimation, so the field and parameter
   * names differ.
   */
  @NonNull
  public final LottieAnimationView batteryChargingIcon;

  @NonNull
  public final TextView minutesText;

  @NonNull
  public final TextView powerText;

  @NonNull
  public final ShapeTextView protectText;

  @NonNull
  public final ShapeLinearLayout protectHideLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView tipsText;

  /**
   * The parameter order is the contract with subclasses: each argument must be passed in exactly
   * this position. Swapping two arguments of the same type, such as two ImageViews, would compile
   * but wire the wrong view into the field.
   */
  protected FragmentBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, ImageView batteryIcon, ImageView batteryNoChargingIcon,
      ShapeTextView batteryTipsText, ImageView bgFastIcon, ImageView bgRecyclerIcon,
      ImageView bgSlowIcon, ShapeTextView checkText, FrameLayout checkHideLayout,
      ShapeTextView clearText, View clearFillView, FrameLayout clearHideLayout,
      ShapeTextView discoverText, TextView discoverTitle, TextView hoursText,
      LottieAnimationView lottieAnimation, TextView minutesText, TextView powerText,
      ShapeTextView protectText, ShapeLinearLayout protectHideLayout, LinearLayout timeLayout,
      TextView tipsText) {
    // The base constructor runs first; the local field count sets how many observable fields the
    // base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.batteryIcon = batteryIcon;
    this.batteryNoChargingIcon = batteryNoChargingIcon;
    this.batteryTipsText = batteryTipsText;
    this.bgFastIcon = bgFastIcon;
    this.bgRecyclerIcon = bgRecyclerIcon;
    this.bgSlowIcon = bgSlowIcon;
    this.checkText = checkText;
    this.checkHideLayout = checkHideLayout;
    this.clearText = clearText;
    this.clearFillView = clearFillView;
    this.clearHideLayout = clearHideLayout;
    this.discoverText = discoverText;
    this.discoverTitle = discoverTitle;
    this.hoursText = hoursText;
    // The Lottie animation view passed as lottieAnimation is stored in the field
    // batteryChargingIcon.
    this.batteryChargingIcon = lottieAnimation;
    this.minutesText = minutesText;
    this.powerText = powerText;
    this.protectText = protectText;
    this.protectHideLayout = protectHideLayout;
    this.timeLayout = timeLayout;
    this.tipsText = tipsText;
  }
}
