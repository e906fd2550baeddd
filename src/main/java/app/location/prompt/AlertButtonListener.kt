/*
 * Handles the three buttons of an alert prompt shown on the location fragment. Every button
 * follows the same path: the fragment's static handler runs the button's click action, a tap event
 * is logged with the alert's type and title, and then the prompt is dismissed. The buttons differ
 * only in the position label sent to analytics: "3" for primary, "2" for secondary and "1" for
 * tertiary.
 */
package app.location.prompt

import app.alert.popup.ButtonInteraction
import app.location.LocationAnalytics
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.button.ButtonData

class AlertButtonListener(
    private val fragment: ConsumerLocationFragment,
    private val alertData: AlertData
) : ButtonInteraction {

    override fun onPrimaryAction(buttonData: ButtonData) {
        fragment.apply {
            ConsumerLocationFragment.handleActionItem(this, buttonData?.clickAction)
            // The action is handled before the prompt is dismissed, and the fourth analytics
            // argument is always an empty string.
            LocationAnalytics.trackLocationHomePromptTapped(
                alertData.type, "3", alertData.title?.text ?: "", ""
            )
            dismissPrompt()
        }
    }

    override fun onSecondaryAction(buttonData: ButtonData) {
        fragment.apply {
            ConsumerLocationFragment.handleActionItem(this, buttonData?.clickAction)
            LocationAnalytics.trackLocationHomePromptTapped(
                alertData.type, "2", alertData.title?.text ?: "", ""
            )
            dismissPrompt()
        }
    }

    override fun onTertiaryAction(buttonData: ButtonData) {
        fragment.apply {
            ConsumerLocationFragment.handleActionItem(this, buttonData?.clickAction)
            LocationAnalytics.trackLocationHomePromptTapped(
                alertData.type, "1", alertData.title?.text ?: "", ""
            )
            dismissPrompt()
        }
    }
}
