/*
 * Passes stepper add and remove taps on to the snippet's listener. Before each call it writes a
 * different actionIdentifier onto the current data's stepper click action, so the listener gets
 * data that records which button was tapped. Without current data nothing is written or sent.
 */
package imagetext.v2type22.listeners

import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22

class StepperActionListener(private val snippet: ZV2ImageTextSnippetType22): ZStepper.StepperInterface {
    override fun onRemoveClicked() {
        snippet.currentData?.stepperData?.clickAction?.actionIdentifier = 2
        snippet.currentData?.let { snippet.listener?.onZV2ImageTextSnippetType22StepperDecrease(it) }
    }

    override fun onAddClicked() {
        snippet.currentData?.stepperData?.clickAction?.actionIdentifier = 1
        snippet.currentData?.let { snippet.listener?.onZV2ImageTextSnippetType22StepperIncrease(it) }
    }

    override fun onMaxCountReached() {

    }
}
