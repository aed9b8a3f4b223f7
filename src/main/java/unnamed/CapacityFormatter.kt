/*
 * toInt truncates, so 3999.7 is shown as "3999 mAh".
 */
package unnamed

object CapacityFormatter {
    fun format(mAh: Double): String = "${mAh.toInt()} mAh"
}
