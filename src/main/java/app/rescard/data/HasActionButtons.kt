/*
 * Card data contract for an optional, possibly empty list of action buttons.
 */
package app.rescard.data

import com.zomato.ui.lib.data.button.ButtonData

interface HasActionButtons {

    val actionButtons: List<ButtonData>?

}
