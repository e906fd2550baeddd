package app.menu.herorail

import app.core.state.AppBridgeHolder
import app.tracking.trackClick
import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38

/**
 * The hero rail card's stepper: an add is a click on the item, a remove a decrement, and a tap
 * past the maximum a failed increment, each reported to the holder's interaction.
 */
class HeroRailStepperInterface(
    private val holder: HeroRailViewHolder,
    private val data: ImageTextSnippetDataType38
) : ZStepper.StepperInterface {
    override fun onAddClicked() {
        holder.interaction?.onType38ItemClicked(data)
        AppBridgeHolder.bridge?.trackingHandler?.trackClick(data)
    }

    override fun onRemoveClicked() {
        holder.interaction?.onType38ItemDecremented(data)
    }

    override fun onMaxCountReached() {
        holder.interaction?.onType38ItemIncrementFailed(data)
    }
}
