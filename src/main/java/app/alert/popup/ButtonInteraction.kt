/*
 * Callbacks for primary, secondary and tertiary button taps, each given that button's data.
 */
package app.alert.popup

import com.zomato.ui.lib.data.button.ButtonData

interface ButtonInteraction {
    fun onPrimaryAction(buttonData: ButtonData)
    fun onSecondaryAction(buttonData: ButtonData)
    fun onTertiaryAction(buttonData: ButtonData)
}
