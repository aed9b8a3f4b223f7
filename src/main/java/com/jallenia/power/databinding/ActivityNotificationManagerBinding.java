/*
 * Holds the notification-manager layout's views as final fields stored once: a ConstraintLayout, a
 * back icon, a Lottie view, a notifications RecyclerView and three TextViews. inflate(inflater)
 * forwards the default component to the deprecated overload. That overload inflates
 * R.layout.activity_notification_manager without a parent and without attaching it, so the caller
 * places the returned root.
 */
package com.jallenia.power.databinding;

import android.view.LayoutInflater;
import android.view.View;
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

public abstract class ActivityNotificationManagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSplash;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lvBody;

  @NonNull
  public final RecyclerView rcvNotifications;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvNotificationsNum;

  @NonNull
  public final TextView tvProgress;

  /**
   * Arguments come in alphabetical field order. tvClear, tvNotificationsNum and tvProgress are all
   * TextViews, so a swapped pair still compiles but assigns the wrong view.
   */
  protected ActivityNotificationManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSplash, ImageView ivBack, LottieAnimationView lvBody,
      RecyclerView rcvNotifications, TextView tvClear, TextView tvNotificationsNum,
      TextView tvProgress) {
    // The base class keeps the root view and the local field count before the view fields are
    // filled in.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSplash = clSplash;
    this.ivBack = ivBack;
    this.lvBody = lvBody;
    this.rcvNotifications = rcvNotifications;
    this.tvClear = tvClear;
    this.tvNotificationsNum = tvNotificationsNum;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static ActivityNotificationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationManagerBinding>inflateInternal(inflater, R.layout.activity_notification_manager, null, false, component);
  }
}
