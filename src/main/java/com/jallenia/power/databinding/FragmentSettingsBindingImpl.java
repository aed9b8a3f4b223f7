/*
 * Concrete binding for the settings fragment layout: the LinearLayout root plus eight views found
 * by id, with no bound expressions. Construction maps the tree, hands each view to the abstract
 * parent, tags the root and requests a first rebind. After that, the dirty flag alone tracks
 * whether the rebind is still due.
 */
package com.jallenia.power.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cssf.superpower.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each id a slot from 1 to 8 in layout order. Slot 0 is the root, hence the array size of
   * 9 in the public constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.must_charging_record_any, 1);
    sViewsWithIds.put(R.id.must_setting_permission_any, 2);
    sViewsWithIds.put(R.id.must_setting_service_any, 3);
    sViewsWithIds.put(R.id.must_setting_policy_any, 4);
    sViewsWithIds.put(R.id.must_setting_feedback_any, 5);
    sViewsWithIds.put(R.id.must_setting_update_any, 6);
    sViewsWithIds.put(R.id.version_text, 7);
    sViewsWithIds.put(R.id.ad_frame, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are matched to the parent's alphabetical parameters. For example,
    // must_setting_feedback_any is slot 5 yet goes third, and ad_frame, slot 8, goes first.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[8]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0 and asks for a rebind, so hasPendingBindings reports true until executeBindings
    // runs.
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
