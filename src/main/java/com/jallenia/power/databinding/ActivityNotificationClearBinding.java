/*
 * Exposes the notification-clear layout's views as final fields set once in the constructor: an ad
 * container, a ConstraintLayout, a back icon, two Lottie views, a RecyclerView and three
 * TextViews. Its static inflate methods create the layout from
 * R.layout.activity_notification_clear with no parent and without attaching it; the one-argument
 * variant supplies the default component.
 */
package com.jallenia.power.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cssf.superpower.R;

public abstract class ActivityNotificationClearBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout clSplash;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView ivPowerGood;

  @NonNull
  public final LottieAnimationView lvBody;

  @NonNull
  public final RecyclerView rcvBatteryFunction;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSize;

  /**
   * The order is alphabetical by field name. Since three parameters are TextViews and two are
   * LottieAnimationViews, passing two views of the same type in swapped order still compiles but
   * binds the wrong views.
   */
  protected ActivityNotificationClearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ConstraintLayout clSplash, ImageView ivBack,
      LottieAnimationView ivPowerGood, LottieAnimationView lvBody, RecyclerView rcvBatteryFunction,
      TextView tvPercentage, TextView tvProgress, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.clSplash = clSplash;
    this.ivBack = ivBack;
    this.ivPowerGood = ivPowerGood;
    this.lvBody = lvBody;
    this.rcvBatteryFunction = rcvBatteryFunction;
    this.tvPercentage = tvPercentage;
    this.tvProgress = tvProgress;
    this.tvSize = tvSize;
  }

  @NonNull
  public static ActivityNotificationClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToParent is false and the parent is null, so the caller must add the returned
    // binding's root to a window or container.
    return ViewDataBinding.<ActivityNotificationClearBinding>inflateInternal(inflater, R.layout.activity_notification_clear, null, false, component);
  }
}
