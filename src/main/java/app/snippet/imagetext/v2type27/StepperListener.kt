/*
 * Stepper callbacks for the snippet. Add and remove first tag the stepper's click action with
 * their own identifier, then pass the bound data to the matching interaction method. Nothing is
 * sent when no data is bound.
 */
package app.snippet.imagetext.v2type27

import com.zomato.ui.lib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetType27

class StepperListener(
    private val snippet: ZV2ImageTextSnippetType27,
) : ZStepper.StepperInterface {
    override fun onAddClicked() {
        snippet.boundData?.stepper?.clickAction?.actionIdentifier = 1
        snippet.boundData?.let { snippet.interaction?.onZV2ImageTextSnippetType27StepperIncrease(it) }
    }

    override fun onRemoveClicked() {
        snippet.boundData?.stepper?.clickAction?.actionIdentifier = 2
        snippet.boundData?.let { snippet.interaction?.onZV2ImageTextSnippetType27StepperDecrease(it) }
    }

    override fun onMaxCountReached() {
    }
}
