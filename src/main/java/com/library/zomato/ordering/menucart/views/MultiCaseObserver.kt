/*
 * Turns Boolean LiveData values into changes on a BaseMenuCustomizationFragment. Type 0 sizes the
 * sheet, type 1 enables or disables the add button together with the dish stepper, and type 2
 * shows or hides the stepper. The type is fixed at construction, so one instance serves a single
 * source.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.molecules.ZStepper

/**
 * Observer shared by several boolean sources of [BaseMenuCustomizationFragment]; [type] picks the handler.
 */
class MultiCaseObserver<T>(val type: Int, val target: Any) : Observer<T> {
    override fun onChanged(t: T) {
        when (type) {
            0 -> {
                val shouldFixDialogHeightToMax = t as Boolean
                if (shouldFixDialogHeightToMax) {
                    val fragment = target as BaseMenuCustomizationFragment
                    // True pins the sheet at 90% of the screen height, so a 2000 px screen gives
                    // 1800; false hands sizing back to adjustSheetHeight.
                    fragment.applySheetHeight((ViewUtils.getScreenHeight() * 0.9).toInt())
                } else {
                    (target as BaseMenuCustomizationFragment).adjustSheetHeight()
                }
            }
            1 -> {
                val enabled = t as Boolean?
                val button: Button = (target as BaseMenuCustomizationFragment).addButton
                // The button and the stepper are kept in the same enabled state; a missing stepper
                // is skipped.
                button.isEnabled = enabled!!
                if (enabled) {
                    val stepper: ZStepper? = target.dishStepper
                    stepper?.enable()
                } else {
                    val stepper: ZStepper? = target.dishStepper
                    stepper?.disable()
                }
            }
            2 -> {
                val hidden = t as Boolean
                // Hiding uses GONE, so the stepper also gives up its layout space.
                if (hidden) {
                    (target as BaseMenuCustomizationFragment).dishStepper.visibility = View.GONE
                } else {
                    (target as BaseMenuCustomizationFragment).dishStepper.visibility = View.VISIBLE
                }
            }
            else -> throw NullPointerException()
        }
    }
}
