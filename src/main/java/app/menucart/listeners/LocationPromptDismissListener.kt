/*
 * Closes the location correction prompt fragment on any click of its view.
 */
package app.menucart.listeners

import android.view.View
import com.library.zomato.ordering.menucart.views.LocationCorrectionPromptFragment

class LocationPromptDismissListener(
    val fragment: LocationCorrectionPromptFragment
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        fragment.dismiss()
    }

}
