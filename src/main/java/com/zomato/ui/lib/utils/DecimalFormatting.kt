package com.zomato.ui.lib.utils

import java.math.BigDecimal
import java.text.DecimalFormat

/** This amount written with [formatter] (its grouping, separators and fraction digits). */
fun BigDecimal.formatDecimal(formatter: DecimalFormat): String = formatter.format(this)
