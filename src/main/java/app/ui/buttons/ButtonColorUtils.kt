/*
 * Builds colour state lists for buttons: an enabled and disabled pair for text and icons, and an
 * alpha overlay that changes with touch state. applyIconAndTextColor passes one list to both the
 * text colour and the compound drawable tint, so label and icons change together.
 */
package app.ui.buttons

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import payments.zomato.baseui.R
import payments.zomato.baseui.atoms.buttons.PaymentsButton
import payments.zomato.baseui.utils.widgets.TextViewUtils

object ButtonColorUtils {

    fun applyIconAndTextColor(button: PaymentsButton, color: Int?) {

        // Button type 0 falls back to white when no colour is given; any other type falls back to
        // the button's own colour.
        val tintList = when (button.buttonType) {
            0 -> {
                createEnabledColorStateList(button.context, color ?: Color.WHITE)
            }
            else -> {
                createEnabledColorStateList(button.context, color ?: button.buttonColor)
            }
        }

        button.setTextColor(tintList)
        TextViewUtils.setCompoundDrawablesTint(button, tintList)
    }

    fun createAlphaColorStateList(color: Int): ColorStateList {
        // ColorStateList uses the first state set that matches, so pressed wins over focused plus
        // hovered, which wins over single states, and the empty set catches the rest. The alphas
        // work out as 255*16/100 = 40.8, stored as 40, then 30 for 12%, 10 for 4%, and 0 by
        // default.
        return ColorStateList(arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_focused, android.R.attr.state_hovered),
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_hovered),
                intArrayOf()
        ), intArrayOf(
            androidx.core.graphics.ColorUtils.setAlphaComponent(color, (255 * 16 / 100f).toInt()),
            androidx.core.graphics.ColorUtils.setAlphaComponent(color, (255 * 12 / 100f).toInt()),
            androidx.core.graphics.ColorUtils.setAlphaComponent(color, (255 * 12 / 100f).toInt()),
            androidx.core.graphics.ColorUtils.setAlphaComponent(color, (255 * 4 / 100f).toInt()),
            androidx.core.graphics.ColorUtils.setAlphaComponent(color, 0)
        ))
    }

    /**
     * Enabled shows the given colour and every other state shows the disabled text colour; a null
     * context throws at the !! call.
     */
    fun createEnabledColorStateList(context: Context?, color: Int): ColorStateList {
        return ColorStateList(arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        ), intArrayOf(
            color,
            androidx.core.content.ContextCompat.getColor(context!!, R.color.payments_button_text_color_disabled)
        ))
    }

}
