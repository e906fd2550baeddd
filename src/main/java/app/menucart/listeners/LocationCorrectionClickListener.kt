/*
 * Click handler for the location correction prompt's secondary button.
 */
package app.menucart.listeners

import android.view.View
import com.library.zomato.ordering.menucart.views.LocationCorrectionPromptFragment

class LocationCorrectionClickListener(
    private val fragment: LocationCorrectionPromptFragment,
    private val initModel: LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Passes the init model's secondary button, or null when there is no init model, to the
        // fragment's shared click handling.
        LocationCorrectionPromptFragment.handleButtonClick(fragment, initModel?.secondaryButton)
    }
}
