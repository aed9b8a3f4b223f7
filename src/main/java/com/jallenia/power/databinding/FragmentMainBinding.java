/*
 * Defines the typed view holder for the main fragment layout, holding 20 final view references set
 * once by a subclass constructor. Several parameter names differ from the field names they fill,
 * so the assignments, not the names, show which view ends up in which field. No inflate methods
 * are declared, so instances come only through a subclass.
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
import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView mustBatteryDetailAny;

  @NonNull
  public final ShapeLinearLayout mustBatteryEfficientAny;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final ImageView batteryNoChargingIcon;

  @NonNull
  public final TextView capacityText;

  @NonNull
  public final LinearLayout function1Layout;

  @NonNull
  public final LinearLayout function2Layout;

  @NonNull
  public final LinearLayout functionHideLayout;

  @NonNull
  public final ShapeFrameLayout mustKillBackgroundAppAny;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ShapeFrameLayout mustPowerCoolingAnimationAny;

  @NonNull
  public final ShapeFrameLayout mustPowerCoolingAnimationHideAny;

  @NonNull
  public final ShapeFrameLayout mustPowerDetailAny;

  @NonNull
  public final ShapeFrameLayout mustPowerInspectAny;

  @NonNull
  public final ShapeFrameLayout mustPowerInspectHideAny;

  @NonNull
  public final TextView powerText;

  @NonNull
  public final ShapeTextView stateText;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView voltageText;

  /**
   * Subclasses must pass views in exactly this order. Parameters of the same type, such as the six
   * ShapeFrameLayouts, can be swapped without a compile error but would put the wrong view in a
   * field.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, TextView batteryDetailText, ShapeLinearLayout batteryEfficientLayout,
      ImageView batteryIcon, ImageView batteryNoChargingIcon, TextView capacityText,
      LinearLayout function1Layout, LinearLayout function2Layout, LinearLayout functionHideLayout,
      ShapeFrameLayout killBackgroundLayout, LottieAnimationView lottieAnimation,
      ShapeFrameLayout coolingAnimationLayout, ShapeFrameLayout coolingAnimationHideLayout,
      ShapeFrameLayout powerDetailLayout, ShapeFrameLayout powerInspectLayout,
      ShapeFrameLayout powerInspectHideLayout, TextView powerText, ShapeTextView stateText,
      TextView temperatureText, TextView voltageText) {
    // The base constructor runs first; the local field count sets how many observable fields the
    // base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    // batteryDetailText is stored as mustBatteryDetailAny, and batteryEfficientLayout as
    // mustBatteryEfficientAny.
    this.mustBatteryDetailAny = batteryDetailText;
    this.mustBatteryEfficientAny = batteryEfficientLayout;
    this.batteryIcon = batteryIcon;
    this.batteryNoChargingIcon = batteryNoChargingIcon;
    this.capacityText = capacityText;
    this.function1Layout = function1Layout;
    this.function2Layout = function2Layout;
    this.functionHideLayout = functionHideLayout;
    // killBackgroundLayout fills mustKillBackgroundAppAny.
    this.mustKillBackgroundAppAny = killBackgroundLayout;
    this.lottieAnimation = lottieAnimation;
    // The cooling, detail and inspect layout parameters fill the five mustPower fields in the
    // order given here.
    this.mustPowerCoolingAnimationAny = coolingAnimationLayout;
    this.mustPowerCoolingAnimationHideAny = coolingAnimationHideLayout;
    this.mustPowerDetailAny = powerDetailLayout;
    this.mustPowerInspectAny = powerInspectLayout;
    this.mustPowerInspectHideAny = powerInspectHideLayout;
    // The remaining text views keep the same names as their parameters.
    this.powerText = powerText;
    this.stateText = stateText;
    this.temperatureText = temperatureText;
    this.voltageText = voltageText;
  }
}
