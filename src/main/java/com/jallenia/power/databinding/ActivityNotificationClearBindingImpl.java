/*
 * Maps the notification-clear layout into a ten-slot array, with slot 0 for the root FrameLayout
 * and slots 1 to 9 for the ids registered below. Each slot is cast and passed to the parent's
 * constructor in its alphabetical parameter order. Once the root is stored, its tag cleared and
 * the binding registered on it, invalidateAll asks for a first pass; with no variables or observed
 * fields, that pass and every later one only reset mDirtyFlags.
 */
package com.jallenia.power.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cssf.superpower.R;

public class ActivityNotificationClearBindingImpl extends ActivityNotificationClearBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id gets a fixed slot. Changing a number here without changing the matching cast below
    // can hand a view of the wrong type to a cast, which throws ClassCastException.
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.iv_power_good, 2);
    sViewsWithIds.put(R.id.tv_size, 3);
    sViewsWithIds.put(R.id.tv_percentage, 4);
    sViewsWithIds.put(R.id.rcv_battery_function, 5);
    sViewsWithIds.put(R.id.ad_container, 6);
    sViewsWithIds.put(R.id.cl_splash, 7);
    sViewsWithIds.put(R.id.lv_body, 8);
    sViewsWithIds.put(R.id.tv_progress, 9);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Every read and write of this field happens inside synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public ActivityNotificationClearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityNotificationClearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (ImageView) bindings[1]
        , (LottieAnimationView) bindings[2]
        , (LottieAnimationView) bindings[8]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
