/*
 * Forwards a click on the snippet's image or its root view to the snippet's interaction callback,
 * passing the snippet data.
 */
package com.library.zomato.ordering.crystalrevolutionNew.snippets.type1

import android.view.View

import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1

import app.core.state.AppBridgeHolder
import com.zomato.ui.lib.uitracking.trackEvent

// which: 0 for the left image, 1 for the whole snippet
class ClickListener(
    private val which: Int,
    private val snippet: CrystalSnippetV2Type1,
    private val data: CrystalSnippetDataType1
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (which) {
            // Image clicks send no tracking event.
            0 -> {
                snippet.interaction?.onHeaderClicked(data)
            }
            1 -> {
                snippet.interaction?.onSubtitleClicked(data)
                // This tracking event is built from the snippet data rather than from a button,
                // and it runs even when there is no interaction callback.
                if (!data.disableClickTracking()) AppBridgeHolder.bridge?.trackingHandler?.trackEvent(
                        data)
            }
        }
    }
}
