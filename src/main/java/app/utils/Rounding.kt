package app.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds value half up to the given number of decimals, e.g. roundTo(149.456, 2) is 149.46.
 */
fun roundTo(value: Double, decimals: Int): Double =
    BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toDouble()
