/*
 * Concrete binding for activity_cache_clear. The static map numbers ten ids from 1 to 10,
 * mapBindings fills an eleven-slot array with the root FrameLayout at slot 0, and the constructor
 * casts each slot to its view type and passes them in the parent's alphabetical order. Without
 * variables or observed fields, executeBindings only clears the dirty flag.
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

public class ActivityCacheClearBindingImpl extends ActivityCacheClearBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_size, 2);
    sViewsWithIds.put(R.id.ll_select, 3);
    sViewsWithIds.put(R.id.iv_select, 4);
    sViewsWithIds.put(R.id.tv_select, 5);
    sViewsWithIds.put(R.id.rcv_battery_function, 6);
    sViewsWithIds.put(R.id.tv_clear, 7);
    sViewsWithIds.put(R.id.cl_splash, 8);
    sViewsWithIds.put(R.id.lv_body, 9);
    sViewsWithIds.put(R.id.tv_progress, 10);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * -1 at construction, 0x1 after invalidateAll, 0 after executeBindings; hasPendingBindings is
   * true while it is nonzero.
   */
  private long mDirtyFlags = -1L;

  public ActivityCacheClearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root plus the ten ids; the highest index, 10 for tv_progress, must fit.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityCacheClearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to the parent's parameters: clSplash, the first, is slot 8 because
    // cl_splash maps to 8, and tvSize, the last, is slot 2. Swapping two slots of the same type
    // would compile but bind the wrong view.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[8]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[3]
        , (LottieAnimationView) bindings[9]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // The root's layout tag is cleared after mapping, and setRootTag records this binding on the
    // root.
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
    // No variables are declared, so every id is accepted and ignored.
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
