/*
 * Card data contract for an optional right toggle button, given as ToggleButtonData.
 */
package app.rescard.data

import com.zomato.ui.lib.data.button.ToggleButtonData

interface HasRightToggleButton {

    val rightToggleButton: ToggleButtonData?

}
