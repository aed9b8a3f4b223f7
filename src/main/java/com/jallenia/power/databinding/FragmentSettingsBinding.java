/*
 * Declares the view fields of the settings fragment layout and inflates that layout. Callers use
 * the static inflate, which lets the data-binding runtime build a concrete subclass whose
 * constructor hands in each view already cast. The fields are final, so they stay fixed for the
 * life of the binding.
 */
package com.jallenia.power.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cssf.superpower.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView mustChargingRecordAny;

  @NonNull
  public final TextView mustSettingFeedbackAny;

  @NonNull
  public final TextView mustSettingPermissionAny;

  @NonNull
  public final TextView mustSettingPolicyAny;

  @NonNull
  public final TextView mustSettingServiceAny;

  @NonNull
  public final TextView mustSettingUpdateAny;

  @NonNull
  public final TextView versionText;

  /**
   * Arguments arrive in field order, not in the order of the views' slots, so a subclass must
   * match each view to its named parameter.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, TextView mustChargingRecordAny, TextView mustSettingFeedbackAny,
      TextView mustSettingPermissionAny, TextView mustSettingPolicyAny,
      TextView mustSettingServiceAny, TextView mustSettingUpdateAny, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.mustChargingRecordAny = mustChargingRecordAny;
    this.mustSettingFeedbackAny = mustSettingFeedbackAny;
    this.mustSettingPermissionAny = mustSettingPermissionAny;
    this.mustSettingPolicyAny = mustSettingPolicyAny;
    this.mustSettingServiceAny = mustSettingServiceAny;
    this.mustSettingUpdateAny = mustSettingUpdateAny;
    this.versionText = versionText;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself; it then returns the generated binding for that view.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }
}
