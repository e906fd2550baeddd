package app.menucart.listeners

import android.view.View

/**
 * The custom cart popup's primary button: a tap hands over to the popup's button listener.
 */
class PopupButtonClickListener(
    private val holder: PopupViewHolder,
    private val listener: PopupButtonListener
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (view === holder.button) {
            listener.onButtonClicked()
        }
    }
}
