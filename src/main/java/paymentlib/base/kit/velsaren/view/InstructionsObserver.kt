/*
 * Writes each new instruction list of the UPI verification page into the activity's instructions
 * text view.
 */
package paymentlib.base.kit.velsaren.view

import androidx.lifecycle.Observer
import app.ui.view.utils.bindText
import payments.zomato.paymentkit.velsaren.view.VPAVerificationActivity

/** Shows the UPI verification page's instructions, one per line. */
class InstructionsObserver(private val activity: VPAVerificationActivity) : Observer<List<String>?> {

    override fun onChanged(instructions: List<String>?) {
        // Puts one entry on each line. A null list passes null text on, and without the view
        // nothing is updated.
        activity.instructionsText?.let { bindText(it, instructions?.joinToString("\n")) }
    }
}
