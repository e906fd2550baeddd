/*
 * Maps a font weight from 100 to 800 in steps of 100 to the matching text appearance style. Any
 * other value, such as 900 or 450, gives the regular style.
 */
package app.ui.typography

import payments.zomato.baseui.R

object FontWeightStyles {
    fun fontWeightToStyle(
            value: Int
    ) = when (value) {
        100 -> R.style.TextAppearance_Payments_Thin
        200 -> R.style.TextAppearance_Payments_ExtraLight
        300 -> R.style.TextAppearance_Payments_Light
        400 -> R.style.TextAppearance_Payments_Regular
        500 -> R.style.TextAppearance_Payments_Medium
        600 -> R.style.TextAppearance_Payments_SemiBold
        700 -> R.style.TextAppearance_Payments_Bold
        800 -> R.style.TextAppearance_Payments_ExtraBold
        else -> R.style.TextAppearance_Payments_Regular
    }
}
