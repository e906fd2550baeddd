/*
 * Routes clicks to the location correction prompt's button handler with the init model's primary
 * button, or with null when there is no init model.
 */
package app.menucart.listeners

import android.view.View
import com.library.zomato.ordering.menucart.views.LocationCorrectionPromptFragment

class LocationPromptButtonListener(
    val fragment: LocationCorrectionPromptFragment,
    val initModel: LocationCorrectionPromptFragment.LocationCorrectionPromptInitModel?
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        LocationCorrectionPromptFragment.handleButtonClick(fragment, initModel?.primaryButton)
    }

}
