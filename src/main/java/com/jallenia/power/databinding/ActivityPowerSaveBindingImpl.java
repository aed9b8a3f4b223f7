/*
 * Builds the activity_power_save binding from an inflated root by locating each id-tagged view
 * once and handing it to the parent's fields. The static id table decides which array slot each
 * view lands in, and the private constructor casts each slot to its widget type. A dirty-flag long
 * tracks whether a rebind is pending. No expressions are bound, so executeBindings only clears
 * that flag, but the pending-rebind cycle still runs once after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cssf.superpower.R;

public class ActivityPowerSaveBindingImpl extends ActivityPowerSaveBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved for
   * the root FrameLayout, so the ids are numbered from 1 to 12.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.back_icon, 1);
    sViewsWithIds.put(R.id.kill_layout, 2);
    sViewsWithIds.put(R.id.iv_power_goods, 3);
    sViewsWithIds.put(R.id.app_size_text, 4);
    sViewsWithIds.put(R.id.size_text, 5);
    sViewsWithIds.put(R.id.app_list_view, 6);
    sViewsWithIds.put(R.id.percent_text, 7);
    sViewsWithIds.put(R.id.battery_function_view, 8);
    sViewsWithIds.put(R.id.ad_content_layout, 9);
    sViewsWithIds.put(R.id.ll_splash, 10);
    sViewsWithIds.put(R.id.lottie, 11);
    sViewsWithIds.put(R.id.tv_progress, 12);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending from the moment it is created.
   * invalidateAll then narrows it to bit 0x1, and executeBindings clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivityPowerSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Requests 13 slots: the root at index 0 plus the twelve ids above at 1 to 12. For example,
    // back_icon lands in slot 1 and is then cast to ImageView as backIcon.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityPowerSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's order, not slot order, so each cast picks its
    // slot by index. For example, slot 9 comes first and becomes adContentLayout.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[9]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[8]
        , (LottieAnimationView) bindings[3]
        , (LinearLayout) bindings[2]
        , (ConstraintLayout) bindings[10]
        , (LottieAnimationView) bindings[11]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding there, so the root view can
    // later be mapped back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs invalidateAll in the constructor, which raises the dirty flag and schedules the first
    // rebind through requestRebind.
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
      // Any nonzero value, including the initial -1, means executeBindings has not run since the
      // last invalidation.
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
