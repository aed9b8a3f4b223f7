/*
 * Formats a byte count in binary steps of 1024, from B up to TB.
 */
package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

object SizeFormatter {
    /** Bytes in the largest unit below 1024, e.g. "1.5MB", "820.0KB". */
    fun formatSize(bytes: Long, decimals: Int): String {
        val units = listOf("B", "KB", "MB", "GB", "TB")
        var value = bytes.toDouble()
        var unit = 0
        // 1_572_864 bytes divides twice to 1.5, giving "1.5MB" with one decimal; past TB the value
        // stays in TB.
        while (value >= 1024 && unit < units.lastIndex) {
            value /= 1024
            unit++
        }
        return BigDecimal(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString() + units[unit]
    }
}
