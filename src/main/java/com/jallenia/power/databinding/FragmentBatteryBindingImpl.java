/*
 * Concrete binding for the battery fragment layout. Construction maps the inflated tree once:
 * views whose ids appear in the static table land in fixed array slots. Each slot is then cast and
 * passed to the parent constructor in its parameter order. With no variables or observed fields,
 * invalidateAll, hasPendingBindings and executeBindings only move a pending flag.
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
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.cssf.superpower.R;

public class FragmentBatteryBindingImpl extends FragmentBatteryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.must_battery_iv, 1);
    sViewsWithIds.put(R.id.must_lottie_animation_view,2);
    sViewsWithIds.put(R.id.must_battery_no_charging_iv, 3);
    sViewsWithIds.put(R.id.must_power_tv, 4);
    sViewsWithIds.put(R.id.must_tips_tv, 5);
    sViewsWithIds.put(R.id.must_time_any, 6);
    sViewsWithIds.put(R.id.must_hours_tv, 7);
    sViewsWithIds.put(R.id.must_minutes_tv, 8);
    sViewsWithIds.put(R.id.must_bg_fast_any, 9);
    sViewsWithIds.put(R.id.must_bg_slow_any, 10);
    sViewsWithIds.put(R.id.must_bg_recycler_any, 11);
    sViewsWithIds.put(R.id.must_battery_tips_tv, 12);
    sViewsWithIds.put(R.id.must_ad_fl, 13);
    sViewsWithIds.put(R.id.must_clear_hide_any, 14);
    sViewsWithIds.put(R.id.must_clear_any, 15);
    sViewsWithIds.put(R.id.must_check_hide_any, 16);
    sViewsWithIds.put(R.id.must_check_any, 17);
    sViewsWithIds.put(R.id.must_clear_fill_any, 18);
    sViewsWithIds.put(R.id.must_protect_hide_any, 19);
    sViewsWithIds.put(R.id.must_protect_any, 20);
    sViewsWithIds.put(R.id.must_discover_tv, 21);
    sViewsWithIds.put(R.id.must_discover_any, 22);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, so a rebind is pending before the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentBatteryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 23 is 22 mapped ids plus the root slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private FragmentBatteryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order. For example, adFrame is the first
    // view parameter and takes slot 13 (must_ad_fl), while tipsText is last and takes slot 5
    // (must_tips_tv). A view whose type differs from its cast fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[13]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ShapeTextView) bindings[12]
        , (ImageView) bindings[9]
        , (ImageView) bindings[11]
        , (ImageView) bindings[10]
        , (ShapeTextView) bindings[17]
        , (FrameLayout) bindings[16]
        , (ShapeTextView) bindings[15]
        , (View) bindings[18]
        , (FrameLayout) bindings[14]
        , (ShapeTextView) bindings[22]
        , (TextView) bindings[21]
        , (TextView) bindings[7]
        , (LottieAnimationView) bindings[2]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (ShapeTextView) bindings[20]
        , (ShapeLinearLayout) bindings[19]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[5]
        );
    // Slot 0 holds the root; its tag is cleared after mapping, and setRootTag stores this binding
    // on the root view.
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
    // Runs outside the synchronized block; it schedules the rebind that later calls
    // executeBindings.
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
    // Every variable id is accepted and reported as handled, and no value is kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no field change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Updates no views; resetting the flags makes hasPendingBindings return false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
