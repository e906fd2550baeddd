/*
 * Click listener that records a click for the button, unless the button data disables click
 * tracking, and then resolves the action item through the fragment's snippet interaction provider.
 */
package app.crystal.ui

import android.view.View
import app.core.state.AppBridgeHolder
import app.tracking.trackClick
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData

class TrackingClickListener(
    val actionItemData: ActionItemData?,
    val fragment: CrystalFragmentV2,
    val buttonData: ButtonData?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null buttonData makes this condition true, so trackClick is called with null.
        if (buttonData?.disableClickTracking() != true) {
            AppBridgeHolder.bridge?.trackingHandler?.trackClick(buttonData)
        }

        val provider = fragment.snippetInteractionProvider
        if (provider != null) {
            provider.resolveActionItem(actionItemData)
        }
    }
}
