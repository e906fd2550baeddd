package com.zomato.ui.lib.utils

import com.zomato.ui.lib.data.ColorData

/**
 * The colour of a rating level, 1 (lowest) to 5: red, orange, yellow, green and dark green; any
 * other level is grey.
 */
fun getColorDataForLevel(level: Int): ColorData = when (level) {
    1 -> ColorData("red", "500")
    2 -> ColorData("orange", "500")
    3 -> ColorData("yellow", "500")
    4 -> ColorData("green", "500")
    5 -> ColorData("green", "700")
    else -> ColorData("grey", "500")
}
