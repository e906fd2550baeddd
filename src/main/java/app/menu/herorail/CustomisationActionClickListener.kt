package app.menu.herorail

import android.view.View

/**
 * Forwards every click to the host's paySuccessInteraction.onDoneClicked. The clicked view is
 * ignored.
 */
class CustomisationActionClickListener(val host: PaySuccessViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.paySuccessInteraction.onDoneClicked()
    }
}
