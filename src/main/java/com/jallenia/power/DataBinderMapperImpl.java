/*
 * Maps layout resource IDs and view tags to binding classes for the 47 layouts of this package,
 * and names four other mappers it depends on. A resource ID first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 47. The single-view getDataBinder switches
 * on that number and checks that the root view's tag reads "layout/<name>_0" before constructing
 * the binding class. getLayoutId runs the other way, from such a tag string back to the resource
 * ID, through InnerLayoutIdLookup. All tables are static, filled once when their class is
 * initialized and only read afterward; the constants, the lookup map, the switch and
 * InnerLayoutIdLookup must list the same layouts for both directions to agree.
 */
package com.jallenia.power;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cssf.superpower.R;
import com.jallenia.power.databinding.ActivityAnimationBindingImpl;
import com.jallenia.power.databinding.ActivityAppUninstallBindingImpl;
import com.jallenia.power.databinding.ActivityBatteryProlongBindingImpl;
import com.jallenia.power.databinding.ActivityCacheClearBindingImpl;
import com.jallenia.power.databinding.ActivityCacheClearingBindingImpl;
import com.jallenia.power.databinding.ActivityChargingRecordBindingImpl;
import com.jallenia.power.databinding.ActivityCurrencyBindingImpl;
import com.jallenia.power.databinding.ActivityFeedbackBindingImpl;
import com.jallenia.power.databinding.ActivityIntelligentRegulationBindingImpl;
import com.jallenia.power.databinding.ActivityIpBindingImpl;
import com.jallenia.power.databinding.ActivityKillBackgroundAppBindingImpl;
import com.jallenia.power.databinding.ActivityMainBindingImpl;
import com.jallenia.power.databinding.ActivityMemoryClearBindingImpl;
import com.jallenia.power.databinding.ActivityMessageCenterBindingImpl;
import com.jallenia.power.databinding.ActivityNotificationClearBindingImpl;
import com.jallenia.power.databinding.ActivityNotificationManagerBindingImpl;
import com.jallenia.power.databinding.ActivityPermissionAppListBindingImpl;
import com.jallenia.power.databinding.ActivityPermissionBindingImpl;
import com.jallenia.power.databinding.ActivityPermissionGuideBindingImpl;
import com.jallenia.power.databinding.ActivityPermissionListBindingImpl;
import com.jallenia.power.databinding.ActivityPowerCoolingAnimationBindingImpl;
import com.jallenia.power.databinding.ActivityPowerCoolingBindingImpl;
import com.jallenia.power.databinding.ActivityPowerDetailBindingImpl;
import com.jallenia.power.databinding.ActivityPowerInspectBindingImpl;
import com.jallenia.power.databinding.ActivityPowerSaveBindingImpl;
import com.jallenia.power.databinding.ActivityPowerSplashBindingImpl;
import com.jallenia.power.databinding.ActivitySecureCheckBindingImpl;
import com.jallenia.power.databinding.ActivitySecureJumpInspectBindingImpl;
import com.jallenia.power.databinding.ActivitySecureJumpInspectResultBindingImpl;
import com.jallenia.power.databinding.ActivitySettingBindingImpl;
import com.jallenia.power.databinding.ActivityTrashDetailBindingImpl;
import com.jallenia.power.databinding.ActivityUnitConvert2BindingImpl;
import com.jallenia.power.databinding.ActivityUnitConvert3BindingImpl;
import com.jallenia.power.databinding.ActivityUnitConvertBindingImpl;
import com.jallenia.power.databinding.ActivityWxBindingImpl;
import com.jallenia.power.databinding.DialogMembershipBenefitsBindingImpl;
import com.jallenia.power.databinding.DialogMoneyBindingImpl;
import com.jallenia.power.databinding.DialogStorageTipsBindingImpl;
import com.jallenia.power.databinding.FragmentBatteryBindingImpl;
import com.jallenia.power.databinding.FragmentMainBindingImpl;
import com.jallenia.power.databinding.FragmentSecureBindingImpl;
import com.jallenia.power.databinding.FragmentSettingsBindingImpl;
import com.jallenia.power.databinding.IncludeSplashLayoutLoadingBindingImpl;
import com.jallenia.power.databinding.LayoutAppUninstallBindingImpl;
import com.jallenia.power.databinding.LayoutLengthUnitBindingImpl;
import com.jallenia.power.databinding.LayoutTemperatureUnitBindingImpl;
import com.jallenia.power.databinding.LayoutTimesUnitBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper; every method here overrides one from it,
 * and the class keeps no instance fields, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because a SparseIntArray lookup returns 0 for a
   * missing key; getDataBinder relies on this by treating any result above 0 as a layout this
   * class handles.
   */
  private static final int LAYOUT_ACTIVITYANIMATION = 1;

  private static final int LAYOUT_ACTIVITYAPPUNINSTALL = 2;

  private static final int LAYOUT_ACTIVITYBATTERYPROLONG = 3;

  private static final int LAYOUT_ACTIVITYCACHECLEAR = 4;

  private static final int LAYOUT_ACTIVITYCACHECLEARING = 5;

  private static final int LAYOUT_ACTIVITYCHARGINGRECORD = 6;

  private static final int LAYOUT_ACTIVITYCURRENCY = 7;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYINTELLIGENTREGULATION = 9;

  private static final int LAYOUT_ACTIVITYIP = 10;

  private static final int LAYOUT_ACTIVITYKILLBACKGROUNDAPP = 11;

  /**
   * Number 12, which the activity_main example in getDataBinder traces through the lookup and the
   * switch.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMEMORYCLEAR = 13;

  private static final int LAYOUT_ACTIVITYMESSAGECENTER = 14;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONCLEAR = 15;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONMANAGER = 16;

  private static final int LAYOUT_ACTIVITYPERMISSION = 17;

  private static final int LAYOUT_ACTIVITYPERMISSIONAPPLIST = 18;

  private static final int LAYOUT_ACTIVITYPERMISSIONGUIDE = 19;

  private static final int LAYOUT_ACTIVITYPERMISSIONLIST = 20;

  private static final int LAYOUT_ACTIVITYPOWERCOOLING = 21;

  private static final int LAYOUT_ACTIVITYPOWERCOOLINGANIMATION = 22;

  private static final int LAYOUT_ACTIVITYPOWERDETAIL = 23;

  private static final int LAYOUT_ACTIVITYPOWERINSPECT = 24;

  private static final int LAYOUT_ACTIVITYPOWERSAVE = 25;

  private static final int LAYOUT_ACTIVITYPOWERSPLASH = 26;

  private static final int LAYOUT_ACTIVITYSECURECHECK = 27;

  private static final int LAYOUT_ACTIVITYSECUREJUMPINSPECT = 28;

  private static final int LAYOUT_ACTIVITYSECUREJUMPINSPECTRESULT = 29;

  private static final int LAYOUT_ACTIVITYSETTING = 30;

  private static final int LAYOUT_ACTIVITYTRASHDETAIL = 31;

  private static final int LAYOUT_ACTIVITYUNITCONVERT = 32;

  private static final int LAYOUT_ACTIVITYUNITCONVERT2 = 33;

  private static final int LAYOUT_ACTIVITYUNITCONVERT3 = 34;

  private static final int LAYOUT_ACTIVITYWX = 35;

  /**
   * Dialog, fragment, include and plain layout entries share one numbering with the activity
   * layouts; the prefix of a name has no effect on how it is looked up.
   */
  private static final int LAYOUT_DIALOGMEMBERSHIPBENEFITS = 36;

  private static final int LAYOUT_DIALOGMONEY = 37;

  private static final int LAYOUT_DIALOGSTORAGETIPS = 38;

  private static final int LAYOUT_FRAGMENTBATTERY = 39;

  private static final int LAYOUT_FRAGMENTMAIN = 40;

  private static final int LAYOUT_FRAGMENTSECURE = 41;

  private static final int LAYOUT_FRAGMENTSETTINGS = 42;

  private static final int LAYOUT_INCLUDESPLASHLAYOUTLOADING = 43;

  private static final int LAYOUT_LAYOUTAPPUNINSTALL = 44;

  private static final int LAYOUT_LAYOUTLENGTHUNIT = 45;

  private static final int LAYOUT_LAYOUTTEMPERATUREUNIT = 46;

  /**
   * The highest number, 47, equals the count of layouts and the initial capacity of both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys; capacity only sizes the storage, so a
   * further layout at 48 still works without raising it.
   */
  private static final int LAYOUT_LAYOUTTIMESUNIT = 47;

  /**
   * Maps a resource ID from the imported R class to the local number above. The keys are resource
   * IDs rather than positions, so the SparseIntArray keeps them sorted and finds one by binary
   * search.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Each put pairs one layout resource with its constant; if two puts used the same resource ID
    // the later would overwrite the earlier, and the earlier layout would then reach the null
    // return in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_animation, LAYOUT_ACTIVITYANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_uninstall, LAYOUT_ACTIVITYAPPUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_prolong, LAYOUT_ACTIVITYBATTERYPROLONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cache_clear, LAYOUT_ACTIVITYCACHECLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cache_clearing, LAYOUT_ACTIVITYCACHECLEARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_charging_record, LAYOUT_ACTIVITYCHARGINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_currency, LAYOUT_ACTIVITYCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intelligent_regulation, LAYOUT_ACTIVITYINTELLIGENTREGULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ip, LAYOUT_ACTIVITYIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kill_background_app, LAYOUT_ACTIVITYKILLBACKGROUNDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memory_clear, LAYOUT_ACTIVITYMEMORYCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_center, LAYOUT_ACTIVITYMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_clear, LAYOUT_ACTIVITYNOTIFICATIONCLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_manager, LAYOUT_ACTIVITYNOTIFICATIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_app_list, LAYOUT_ACTIVITYPERMISSIONAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_guide, LAYOUT_ACTIVITYPERMISSIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_list, LAYOUT_ACTIVITYPERMISSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_cooling, LAYOUT_ACTIVITYPOWERCOOLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_cooling_animation, LAYOUT_ACTIVITYPOWERCOOLINGANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_detail, LAYOUT_ACTIVITYPOWERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_inspect, LAYOUT_ACTIVITYPOWERINSPECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_save, LAYOUT_ACTIVITYPOWERSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_splash, LAYOUT_ACTIVITYPOWERSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secure_check, LAYOUT_ACTIVITYSECURECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secure_jump_inspect, LAYOUT_ACTIVITYSECUREJUMPINSPECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_secure_jump_inspect_result, LAYOUT_ACTIVITYSECUREJUMPINSPECTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trash_detail, LAYOUT_ACTIVITYTRASHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_convert, LAYOUT_ACTIVITYUNITCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_convert2, LAYOUT_ACTIVITYUNITCONVERT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_convert3, LAYOUT_ACTIVITYUNITCONVERT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx, LAYOUT_ACTIVITYWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_membership_benefits, LAYOUT_DIALOGMEMBERSHIPBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_money, LAYOUT_DIALOGMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_storage_tips, LAYOUT_DIALOGSTORAGETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battery, LAYOUT_FRAGMENTBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_secure, LAYOUT_FRAGMENTSECURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splash_layout_loading, LAYOUT_INCLUDESPLASHLAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_uninstall, LAYOUT_LAYOUTAPPUNINSTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_length_unit, LAYOUT_LAYOUTLENGTHUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_temperature_unit, LAYOUT_LAYOUTTEMPERATUREUNIT);
    // Last entry; the static block runs once during class initialization, before any method of
    // this class can read the map.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_times_unit, LAYOUT_LAYOUTTIMESUNIT);
  }

  /**
   * Returns the other mappers, four in all, created anew on every call in a list sized for that
   * count. The list holds only freshly constructed objects, so it never contains null, and the
   * caller receives them in the order added here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base-adapters mapper from the data-binding library comes first; the remaining three are
    // separate classes named DataBinderMapperImpl in other packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jallenia.sign_utils.DataBinderMapperImpl());
    result.add(new com.jallenia.tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout inflated as one root view. The resource ID selects a case, the
   * root view's tag must match that layout's expected string, and the binding class is constructed
   * around the view; for example R.layout.activity_main gives local number 12, the tag must equal
   * "layout/activity_main_0", and an ActivityMainBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A resource ID absent from the map yields 0 here, which is how layouts this class does not
    // list are recognized.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers enter the block; 0 skips straight to the null return, signalling that
    // this mapper has no binding for the layout.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this class's, so an untagged
      // view of an unlisted layout gives null instead of an exception.
      final Object tag = view.getTag();
      // A null tag for a listed layout is an error thrown before any case runs, so no case needs
      // its own null check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag, construct on a match, otherwise throw an
      // IllegalArgumentException naming the layout and the tag received. Because each case either
      // returns or throws, none falls through to the next and no break is needed.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANIMATION: {
          // The tag is already known to be non-null; with the literal on the left, a tag that is
          // not a String, such as an Integer, simply compares unequal and leads to the exception
          // below.
          if ("layout/activity_animation_0".equals(tag)) {
            return new ActivityAnimationBindingImpl(bindingComponent, view);
          }
          // The message concatenates the tag, so a non-String tag is printed through its toString;
          // this exception type differs from the RuntimeException above, so a caller can catch a
          // wrong tag separately from a missing one.
          throw new IllegalArgumentException("The tag for activity_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPUNINSTALL: {
          if ("layout/activity_app_uninstall_0".equals(tag)) {
            return new ActivityAppUninstallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_uninstall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBATTERYPROLONG: {
          if ("layout/activity_battery_prolong_0".equals(tag)) {
            return new ActivityBatteryProlongBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_battery_prolong is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCACHECLEAR: {
          if ("layout/activity_cache_clear_0".equals(tag)) {
            return new ActivityCacheClearBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cache_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCACHECLEARING: {
          if ("layout/activity_cache_clearing_0".equals(tag)) {
            return new ActivityCacheClearingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cache_clearing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGINGRECORD: {
          if ("layout/activity_charging_record_0".equals(tag)) {
            return new ActivityChargingRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_charging_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURRENCY: {
          if ("layout/activity_currency_0".equals(tag)) {
            return new ActivityCurrencyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTELLIGENTREGULATION: {
          if ("layout/activity_intelligent_regulation_0".equals(tag)) {
            return new ActivityIntelligentRegulationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_intelligent_regulation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIP: {
          if ("layout/activity_ip_0".equals(tag)) {
            return new ActivityIpBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKILLBACKGROUNDAPP: {
          if ("layout/activity_kill_background_app_0".equals(tag)) {
            return new ActivityKillBackgroundAppBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_kill_background_app is invalid. Received: " + tag);
        }
        // Local number 12; the suffix _0 follows the layout name directly, giving the same string
        // that InnerLayoutIdLookup maps back to R.layout.activity_main.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMORYCLEAR: {
          if ("layout/activity_memory_clear_0".equals(tag)) {
            return new ActivityMemoryClearBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_memory_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGECENTER: {
          if ("layout/activity_message_center_0".equals(tag)) {
            return new ActivityMessageCenterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONCLEAR: {
          if ("layout/activity_notification_clear_0".equals(tag)) {
            return new ActivityNotificationClearBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONMANAGER: {
          if ("layout/activity_notification_manager_0".equals(tag)) {
            return new ActivityNotificationManagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          // activity_permission and activity_permission_app_list share a prefix, but equals
          // compares the whole string, so the longer tag can never satisfy this case.
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONAPPLIST: {
          if ("layout/activity_permission_app_list_0".equals(tag)) {
            return new ActivityPermissionAppListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONGUIDE: {
          if ("layout/activity_permission_guide_0".equals(tag)) {
            return new ActivityPermissionGuideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONLIST: {
          if ("layout/activity_permission_list_0".equals(tag)) {
            return new ActivityPermissionListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWERCOOLING: {
          if ("layout/activity_power_cooling_0".equals(tag)) {
            return new ActivityPowerCoolingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_cooling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWERCOOLINGANIMATION: {
          if ("layout/activity_power_cooling_animation_0".equals(tag)) {
            return new ActivityPowerCoolingAnimationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_cooling_animation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWERDETAIL: {
          if ("layout/activity_power_detail_0".equals(tag)) {
            return new ActivityPowerDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWERINSPECT: {
          if ("layout/activity_power_inspect_0".equals(tag)) {
            return new ActivityPowerInspectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_inspect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWERSAVE: {
          if ("layout/activity_power_save_0".equals(tag)) {
            return new ActivityPowerSaveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_save is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWERSPLASH: {
          if ("layout/activity_power_splash_0".equals(tag)) {
            return new ActivityPowerSplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURECHECK: {
          if ("layout/activity_secure_check_0".equals(tag)) {
            return new ActivitySecureCheckBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_secure_check is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECUREJUMPINSPECT: {
          if ("layout/activity_secure_jump_inspect_0".equals(tag)) {
            return new ActivitySecureJumpInspectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_secure_jump_inspect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECUREJUMPINSPECTRESULT: {
          if ("layout/activity_secure_jump_inspect_result_0".equals(tag)) {
            return new ActivitySecureJumpInspectResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_secure_jump_inspect_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRASHDETAIL: {
          if ("layout/activity_trash_detail_0".equals(tag)) {
            return new ActivityTrashDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_trash_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITCONVERT: {
          if ("layout/activity_unit_convert_0".equals(tag)) {
            return new ActivityUnitConvertBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_convert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITCONVERT2: {
          // The layout name ends in a digit, so the tag reads "layout/activity_unit_convert2_0":
          // the 2 belongs to the name and the final _0 is the suffix every tag here shares.
          if ("layout/activity_unit_convert2_0".equals(tag)) {
            return new ActivityUnitConvert2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_convert2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITCONVERT3: {
          if ("layout/activity_unit_convert3_0".equals(tag)) {
            return new ActivityUnitConvert3BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_convert3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWX: {
          if ("layout/activity_wx_0".equals(tag)) {
            return new ActivityWxBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEMBERSHIPBENEFITS: {
          // Dialog layouts bind exactly as activities do; the constructor receives only the
          // component and the root view, and nothing in this mapper depends on where the view is
          // shown.
          if ("layout/dialog_membership_benefits_0".equals(tag)) {
            return new DialogMembershipBenefitsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_membership_benefits is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMONEY: {
          if ("layout/dialog_money_0".equals(tag)) {
            return new DialogMoneyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_money is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORAGETIPS: {
          if ("layout/dialog_storage_tips_0".equals(tag)) {
            return new DialogStorageTipsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_storage_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTERY: {
          if ("layout/fragment_battery_0".equals(tag)) {
            return new FragmentBatteryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECURE: {
          if ("layout/fragment_secure_0".equals(tag)) {
            return new FragmentSecureBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_secure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESPLASHLAYOUTLOADING: {
          // An include layout is matched by its own tag like any other, so a view inflated from
          // include_splash_layout_loading must carry this exact string for its binding to be built
          // here.
          if ("layout/include_splash_layout_loading_0".equals(tag)) {
            return new IncludeSplashLayoutLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPUNINSTALL: {
          if ("layout/layout_app_uninstall_0".equals(tag)) {
            return new LayoutAppUninstallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_uninstall is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLENGTHUNIT: {
          if ("layout/layout_length_unit_0".equals(tag)) {
            return new LayoutLengthUnitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_length_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEMPERATUREUNIT: {
          if ("layout/layout_temperature_unit_0".equals(tag)) {
            return new LayoutTemperatureUnitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_temperature_unit is invalid. Received: " + tag);
        }
        // Last case, number 47; a positive local number with no case would leave the switch and
        // reach the null return, so a new constant needs a case here as well as a map entry.
        case  LAYOUT_LAYOUTTIMESUNIT: {
          if ("layout/layout_times_unit_0".equals(tag)) {
            return new LayoutTimesUnitBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_times_unit is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any resource ID not in INTERNAL_LAYOUT_ID_LOOKUP, and for a positive number that
    // no case matches.
    return null;
  }

  /**
   * Converts a root view's tag string back into its layout resource ID, the reverse of the checks
   * in getDataBinder; for example "layout/fragment_main_0" yields R.layout.fragment_main. Returns
   * 0 for a null tag or any string not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before InnerLayoutIdLookup is touched, so that nested class is
    // not initialized by such a call.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initializes that nested class and fills
    // its map, on the first call with a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test avoids unboxing a missing entry, which would throw a
    // NullPointerException; a found Integer is unboxed to the int result.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable ID from InnerBrLookup; only ID 0 has an entry, named
   * "_all", so every other ID gives null, the SparseArray's result for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Overload taking the root views of one inflated layout. It never returns a binding: after the
   * empty check and the tag check on the first view, every path ends in null, so bindings for
   * these layouts come only from the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null at once, before views[0] is read, which would otherwise
    // throw on an empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; an unlisted layout skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are never read.
      final Object tag = views[0].getTag();
      // For a listed layout, an untagged first view throws the same RuntimeException as the
      // single-view overload, so a missing tag surfaces as an error here too.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Holds binding-variable names; as a nested static class it is initialized only when
   * convertBrIdToString first reads sKeys, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches its single entry; keys are variable IDs and values their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // ID 0 is the only key, so "_all" is the only variable name this mapper can report.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse table from tag strings to layout resource IDs, read only by getLayoutId and, like
   * InnerBrLookup, initialized on first use rather than with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 47 tags; each key is "layout/" plus the layout name plus "_0" and must match,
     * character for character, the string tested in the corresponding getDataBinder case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // If a key here drifted from the literal in its case, getLayoutId would still return the
      // resource ID for that tag, but getDataBinder would then reject the same tag with an
      // IllegalArgumentException.
      sKeys.put("layout/activity_animation_0", R.layout.activity_animation);
      sKeys.put("layout/activity_app_uninstall_0", R.layout.activity_app_uninstall);
      sKeys.put("layout/activity_battery_prolong_0", R.layout.activity_battery_prolong);
      sKeys.put("layout/activity_cache_clear_0", R.layout.activity_cache_clear);
      sKeys.put("layout/activity_cache_clearing_0", R.layout.activity_cache_clearing);
      sKeys.put("layout/activity_charging_record_0", R.layout.activity_charging_record);
      sKeys.put("layout/activity_currency_0", R.layout.activity_currency);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_intelligent_regulation_0", R.layout.activity_intelligent_regulation);
      sKeys.put("layout/activity_ip_0", R.layout.activity_ip);
      sKeys.put("layout/activity_kill_background_app_0", R.layout.activity_kill_background_app);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_memory_clear_0", R.layout.activity_memory_clear);
      sKeys.put("layout/activity_message_center_0", R.layout.activity_message_center);
      sKeys.put("layout/activity_notification_clear_0", R.layout.activity_notification_clear);
      sKeys.put("layout/activity_notification_manager_0", R.layout.activity_notification_manager);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_permission_app_list_0", R.layout.activity_permission_app_list);
      sKeys.put("layout/activity_permission_guide_0", R.layout.activity_permission_guide);
      sKeys.put("layout/activity_permission_list_0", R.layout.activity_permission_list);
      sKeys.put("layout/activity_power_cooling_0", R.layout.activity_power_cooling);
      sKeys.put("layout/activity_power_cooling_animation_0", R.layout.activity_power_cooling_animation);
      sKeys.put("layout/activity_power_detail_0", R.layout.activity_power_detail);
      sKeys.put("layout/activity_power_inspect_0", R.layout.activity_power_inspect);
      sKeys.put("layout/activity_power_save_0", R.layout.activity_power_save);
      sKeys.put("layout/activity_power_splash_0", R.layout.activity_power_splash);
      sKeys.put("layout/activity_secure_check_0", R.layout.activity_secure_check);
      sKeys.put("layout/activity_secure_jump_inspect_0", R.layout.activity_secure_jump_inspect);
      sKeys.put("layout/activity_secure_jump_inspect_result_0", R.layout.activity_secure_jump_inspect_result);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_trash_detail_0", R.layout.activity_trash_detail);
      sKeys.put("layout/activity_unit_convert_0", R.layout.activity_unit_convert);
      sKeys.put("layout/activity_unit_convert2_0", R.layout.activity_unit_convert2);
      sKeys.put("layout/activity_unit_convert3_0", R.layout.activity_unit_convert3);
      sKeys.put("layout/activity_wx_0", R.layout.activity_wx);
      sKeys.put("layout/dialog_membership_benefits_0", R.layout.dialog_membership_benefits);
      sKeys.put("layout/dialog_money_0", R.layout.dialog_money);
      sKeys.put("layout/dialog_storage_tips_0", R.layout.dialog_storage_tips);
      sKeys.put("layout/fragment_battery_0", R.layout.fragment_battery);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_secure_0", R.layout.fragment_secure);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/include_splash_layout_loading_0", R.layout.include_splash_layout_loading);
      sKeys.put("layout/layout_app_uninstall_0", R.layout.layout_app_uninstall);
      sKeys.put("layout/layout_length_unit_0", R.layout.layout_length_unit);
      sKeys.put("layout/layout_temperature_unit_0", R.layout.layout_temperature_unit);
      // Last entry; unlike INTERNAL_LAYOUT_ID_LOOKUP, this map's values are the R.layout IDs
      // themselves, so no local number is involved in this direction.
      sKeys.put("layout/layout_times_unit_0", R.layout.layout_times_unit);
    }
  }
}
