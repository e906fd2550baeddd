/*
 * Receives the button data of a clicked button.
 */
package app.ui.zbutton

interface ZButtonClickListener {

    fun onButtonClicked(buttonData: ZButtonViewData)
}
