/*
 * Concrete binding for the main fragment layout. The public constructor walks the inflated tree
 * once and puts each view whose id is in the static table into a numbered slot. The private
 * constructor casts each slot and passes it to the parent in the parent's parameter order. The
 * layout has no variables or observed fields, so the remaining methods only maintain a
 * pending-rebind flag.
 */
package com.jallenia.power.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.cssf.superpower.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.must_battery_iv, 1);
    sViewsWithIds.put(R.id.must_lottie_animation_view,2);
    sViewsWithIds.put(R.id.must_battery_no_charging_iv, 3);
    sViewsWithIds.put(R.id.must_state_tv, 4);
    sViewsWithIds.put(R.id.must_power_tv, 5);
    sViewsWithIds.put(R.id.must_battery_detail_any, 6);
    sViewsWithIds.put(R.id.must_temperature_tv, 7);
    sViewsWithIds.put(R.id.must_voltage_tv, 8);
    sViewsWithIds.put(R.id.must_capacity_tv, 9);
    sViewsWithIds.put(R.id.must_battery_efficient_any, 10);
    sViewsWithIds.put(R.id.must_function_hide,11);
    sViewsWithIds.put(R.id.must_power_cooling_animation_hide_any, 12);
    sViewsWithIds.put(R.id.must_power_inspect_hide_any, 13);
    sViewsWithIds.put(R.id.must_function_1, 14);
    sViewsWithIds.put(R.id.must_power_cooling_animation_any, 15);
    sViewsWithIds.put(R.id.must_power_detail_any, 16);
    sViewsWithIds.put(R.id.must_function_2, 17);
    sViewsWithIds.put(R.id.must_kill_background_app_any, 18);
    sViewsWithIds.put(R.id.must_power_inspect_any, 19);
    sViewsWithIds.put(R.id.must_ad_fl, 20);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Initialised with all bits set, so a rebind counts as pending from creation.
   */
  private long mDirtyFlags = -1L;

  public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 21 is the 20 mapped ids plus the root slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order: adFrame first takes slot 20 (must_ad_fl), and
    // batteryDetailText takes slot 6. stateText is passed as ShapeTextView from slot 4
    // (must_state_tv). A view whose type does not match its cast throws ClassCastException here.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[20]
        , (TextView) bindings[6]
        , (ShapeLinearLayout) bindings[10]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[11]
        , (ShapeFrameLayout) bindings[18]
        , (LottieAnimationView) bindings[2]
        , (ShapeFrameLayout) bindings[15]
        , (ShapeFrameLayout) bindings[12]
        , (ShapeFrameLayout) bindings[16]
        , (ShapeFrameLayout) bindings[19]
        , (ShapeFrameLayout) bindings[13]
        , (TextView) bindings[5]
        , (ShapeTextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        );
    // The root's tag is cleared after mapping, and setRootTag then associates this binding with
    // the root view.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Invoked after the lock is released; it schedules the pass that calls executeBindings.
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
    // Any variable id is reported as handled, and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because there are no observed fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Writes nothing to views; clearing the flags ends the pending state until invalidateAll is
      // called again.
      mDirtyFlags = 0;
    }
  }
}
