/*
 * Concrete binding for activity_cache_clearing. Twelve ids map to slots 1 to 12, mapBindings fills
 * a thirteen-slot array with the root FrameLayout at slot 0, and the constructor passes the cast
 * slots to the parent in its alphabetical parameter order. No variables or observed fields exist,
 * so a rebind only resets the dirty flags.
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

public class ActivityCacheClearingBindingImpl extends ActivityCacheClearingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.iv_cache_clear, 2);
    sViewsWithIds.put(R.id.cl_battery_function, 3);
    sViewsWithIds.put(R.id.lv_clear_success, 4);
    sViewsWithIds.put(R.id.tv_percentage, 5);
    sViewsWithIds.put(R.id.tv_size, 6);
    sViewsWithIds.put(R.id.tv_size1, 7);
    sViewsWithIds.put(R.id.rcv_battery_function, 8);
    sViewsWithIds.put(R.id.ad_container, 9);
    sViewsWithIds.put(R.id.cl_splash, 10);
    sViewsWithIds.put(R.id.lv_body, 11);
    sViewsWithIds.put(R.id.tv_progress, 12);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * -1 at construction, 0x1 after invalidateAll, 0 after executeBindings; hasPendingBindings
   * reports any nonzero value.
   */
  private long mDirtyFlags = -1L;

  public ActivityCacheClearingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root slot plus twelve ids; the largest index, 12 for tv_progress, must fit.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityCacheClearingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter order differs from slot order: adContainer comes first but is slot 9 from
    // ad_container, and lvBody is slot 11 while lvClearSuccess is slot 4, so each cast must be
    // matched against sViewsWithIds rather than position.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[9]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[10]
        , (ImageView) bindings[1]
        , (LottieAnimationView) bindings[2]
        , (LottieAnimationView) bindings[11]
        , (LottieAnimationView) bindings[4]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[12]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root's layout tag is cleared after mapping, and setRootTag makes this binding findable
    // from the root.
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
    // No field is observed, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
