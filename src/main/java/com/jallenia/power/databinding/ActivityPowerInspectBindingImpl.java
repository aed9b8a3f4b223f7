/*
 * Connects the power-inspect layout to ActivityPowerInspectBinding. mapBindings walks the root and
 * fills a fourteen-slot array: slot 0 is the root FrameLayout, and slots 1–13 are the thirteen ids
 * registered in sViewsWithIds. The private constructor casts each slot and passes them to the
 * superclass in field order, which differs from slot order. No data expressions exist, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single dirty
 * bit.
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

public class ActivityPowerInspectBindingImpl extends ActivityPowerInspectBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id gets the array slot that the private constructor reads back. Inserting a view means
    // renumbering here, raising the count passed to mapBindings and updating the constructor's
    // indices together.
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.iv_power_good, 2);
    sViewsWithIds.put(R.id.tv_tips, 3);
    sViewsWithIds.put(R.id.tv_capacity, 4);
    sViewsWithIds.put(R.id.tv_voltage, 5);
    sViewsWithIds.put(R.id.tv_charge_status, 6);
    sViewsWithIds.put(R.id.tv_temperature, 7);
    sViewsWithIds.put(R.id.tv_prolong, 8);
    sViewsWithIds.put(R.id.rcv_battery_function, 9);
    sViewsWithIds.put(R.id.ad_container, 10);
    sViewsWithIds.put(R.id.ll_splash, 11);
    sViewsWithIds.put(R.id.lottie, 12);
    sViewsWithIds.put(R.id.tv_progress, 13);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Begins at -1 (every bit set), so pending work is reported even before the constructor's
   * invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityPowerInspectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 14 is the root plus thirteen registered ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityPowerInspectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the superclass field order. For example, adContainer comes from slot 10,
    // ivPowerGood from slot 2 (a Lottie view despite its name), llSplash from slot 11, tvProgress
    // from slot 13 and tvVoltage from slot 5.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[10]
        , (ImageView) bindings[1]
        , (LottieAnimationView) bindings[2]
        , (ConstraintLayout) bindings[11]
        , (LottieAnimationView) bindings[12]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[13]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the layout tag that mapBindings used to recognise the root. setRootTag then attaches
    // this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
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
    // Accepts every id and discards the value, so the result is always true.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no fields are observed. The local field count passed to super is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag. Nothing is written to the thirteen views here.
      mDirtyFlags = 0;
    }
  }
}
