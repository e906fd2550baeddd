package app.ext.number.math.decimal.format

import java.math.BigDecimal
import java.math.RoundingMode

/** The value rounded half up to the given number of decimals (a price shown with two). */
fun Double.round(decimals: Int): Double =
    BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()
