/*
 * Handles bottom-button taps for V2Type9View, switching it into its loading state and notifying
 * its listener, once per loading cycle.
 */
package app.snippet.imagetext.v2type9

import android.view.View

class ButtonClickListener(private val owner: V2Type9View) : View.OnClickListener {

    override fun onClick(v: View?) {
        val data = owner.snippetData
        // Taps are ignored while the loader is already showing
        if (data != null && !data.showLoader) {
            owner.snippetData?.showLoader = true
            owner.snippetData?.bottomButton?.apply {
                // Stores 1 when the button is currently enabled, so showLoadingState keeps it
                // enabled exactly when it was enabled at the tap.
                isActionDisabled = if (owner.bottomButton.isEnabled) 1 else 0
            }
            owner.showLoadingState()
            owner.interaction?.onImageTextType9V2Click(data);
        }
    }
}
