/*
 * Passes the text and digit count straight to StringUtils.formatNumber.
 */
package unnamed

object NumberFormatter {
    fun formatDecimal(value: String, digits: Int): String = StringUtils.formatNumber(value, digits)
}
