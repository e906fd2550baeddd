/*
 * Tints a compound button's check mark with the theme's colorControlActivated when it is checked,
 * and with a fixed grey otherwise.
 */
package app.ui.buttons

import android.content.res.ColorStateList
import android.widget.CompoundButton
import app.ui.theme.ThemeUtils
import payments.zomato.baseui.R

class CompoundButtonTintHelper(private val compoundButton: CompoundButton) {

    /**
     * Resolved once, when the helper is constructed, and reused by every applyTint call.
     */
    private var tintColor: Int

    init {
        tintColor = ThemeUtils.resolveColorAttr(compoundButton.context, android.R.attr.colorControlActivated)
    }

    fun applyTint() {
        compoundButton.buttonTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(tintColor, androidx.core.content.ContextCompat.getColor(compoundButton.context, R.color.payments_grey_400)))
    }

}
