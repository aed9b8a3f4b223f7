/*
 * Collects build and device switches. Each is read live from resources, configuration or manifest
 * meta-data on every call, so results follow rotation and resource qualifiers. Many names are
 * aliases that return exactly what another member returns.
 */
package unnamed

import android.content.pm.PackageManager
import android.content.res.Configuration
import com.cssf.superpower.R
import com.jallenia.power.App
import java.util.function.Supplier

private fun flag(id: Int) = App.instance.resources.getBoolean(id)

/** Layout flags: the two-column grid on a large screen or in landscape; highlight and battery-info flavour switches. */
object DeviceLayoutFlags {
    // A phone in landscape also counts: either landscape orientation or a large screen-size bucket
    // is enough.
    private fun twoColumn() = App.instance.resources.configuration.let {
        it.orientation == Configuration.ORIENTATION_LANDSCAPE ||
            it.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)
    }
    // This and the eleven names after it all give the same answer as twoColumn().
    fun isLargeScreen() = twoColumn()
    fun isFoldable() = twoColumn()
    fun isWideLayout() = twoColumn()
    fun isFoldedLayout() = twoColumn()
    fun isFoldDevice() = twoColumn()
    fun isTablet() = twoColumn()
    fun isTwoColumnStyle() = twoColumn()
    fun isUniversalStyle() = twoColumn()
    val isFolded get() = twoColumn()
    val isLandscape get() = twoColumn()
    val isPrimaryLayout get() = twoColumn()
    val isTertiaryLayout get() = twoColumn()
    fun isHighlighted() = flag(R.bool.flag_highlight)
    fun isPowerGood() = isHighlighted()
    val isSecondaryLayout get() = isHighlighted()
    fun DeviceLayout_Flags_BatteryInfo_Show_Right() = flag(R.bool.flag_battery_info_right)
}

/** Lite / simple mode: the short three-item grid. */
object AppVariant { fun isLite() = flag(R.bool.flag_lite) }
/**
 * Both names give flag_lite's value.
 */
object DeviceInfo { fun isTablet() = AppVariant.isLite(); fun isSimpleMode() = AppVariant.isLite() }
object AppConfig { fun isTablet() = AppVariant.isLite() }
object FeatureFlags { fun isLiteVersion() = AppVariant.isLite() }
object AppFlavor { fun isAlternate() = flag(R.bool.flag_alternate) }
object ThemeConfig { fun isNewStyle() = flag(R.bool.flag_new_style) }

/** The channel: manifest meta-data CHANNEL. */
object ChannelConfig {
    /**
     * Reads the CHANNEL meta-data and converts it with toString, so a numeric value comes back as
     * its digits.
     */
    fun channelCode(): String = App.instance.packageManager
        .getApplicationInfo(App.instance.packageName, PackageManager.GET_META_DATA).metaData.get("CHANNEL").toString()
    fun getChannelCode() = channelCode()
}
/**
 * The Supplier delays the lookup until get() is called, and repeats it on each call.
 */
object RegionConfig { val channelCode3 = Supplier { ChannelConfig.channelCode() } }
object BuildInfo { fun getChannel() = ChannelConfig.channelCode() }
object ExperimentConfig { fun variantCode() = ChannelConfig.channelCode() }
/**
 * getInstance returns the object itself.
 */
object AbTestConfig { fun getInstance() = this; fun group() = ChannelConfig.channelCode() }
object AppInfo {
    fun getChannel() = ChannelConfig.channelCode()
    /**
     * The versionName from this app's PackageInfo, fetched with no flags.
     */
    fun getVersionName(): String = App.instance.packageManager.getPackageInfo(App.instance.packageName, 0).versionName
}
