/*
 * String helpers: a formatter fixed to Locale.US, so the decimal point stays a dot on any device,
 * plus thin wrappers over Kotlin's replace and trim.
 */
package unnamed

import java.util.Locale

object StringUtils {
    /** [value] as a number with [digits] decimals ("4.1", 3 -> "4.100"); "" when it is not a number. */
    fun formatNumber(value: String, digits: Int): String =
        value.toDoubleOrNull()?.let { String.format(Locale.US, "%.${digits}f", it) } ?: ""

    fun replace(value: String, old: String, new: String): CharSequence = value.replace(old, new)

    fun trim(value: CharSequence): CharSequence = value.trim()
}
