/*
 * Forwards a click on one of the snippet's two buttons to the snippet's interaction callback,
 * passing the snippet data. It then sends a tracking event for the button unless the button
 * disables click tracking.
 */
package com.library.zomato.ordering.crystalrevolutionNew.snippets.type1

import android.view.View

import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.data.button.ButtonData

import app.core.state.AppBridgeHolder
import com.zomato.ui.lib.uitracking.trackEvent

// which: 0 for the bottom button, 1 for the right button
class ButtonClickListener(
    private val which: Int,
    private val button: ButtonData,
    private val snippet: CrystalSnippetV2Type1,
    private val type: CrystalSnippetDataType1
): View.OnClickListener {
    override fun onClick(view: View?) {
        // Values other than 0 or 1 do nothing.
        when(which){

            0 -> {
                snippet.interaction?.onBottomButtonClicked(type)
                // Tracking still runs when the snippet has no interaction callback.
                if (!button.disableClickTracking()) AppBridgeHolder.bridge?.trackingHandler?.trackEvent(button)
            }
            1 -> {
                snippet.interaction?.onRightTextClicked(type)
                if (!button.disableClickTracking()) AppBridgeHolder.bridge?.trackingHandler?.trackEvent(button)
            }
        }
    }
}
