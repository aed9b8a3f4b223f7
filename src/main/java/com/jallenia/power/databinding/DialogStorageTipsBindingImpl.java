/*
 * Concrete binding for the storage tips dialog. The public constructor scans the inflated tree
 * once and gathers the views whose ids appear in the static table. The private constructor passes
 * those views up to the parent's fields. Because no variables or observed fields exist, the
 * dirty-flag methods only track whether the initial rebind has run.
 */
package com.jallenia.power.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.ad.R;

public class DialogStorageTipsBindingImpl extends DialogStorageTipsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(com.cssf.superpower.R.id.iv_right,2);
    sViewsWithIds.put(R.id.tv_permission_description, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set at creation, so hasPendingBindings is true until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public DialogStorageTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 4 covers the root plus the three table entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogStorageTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: iconView takes slot 2 (iv_right), and
    // descriptionText takes slot 3.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root tag is cleared after mapping, and setRootTag then links this binding to the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Called after releasing the lock; it schedules a pass that ends in executeBindings.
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
    // Reports any variable id as handled without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Binds nothing to views; this only resets the pending state.
      mDirtyFlags = 0;
    }
  }
}
