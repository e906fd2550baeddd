/*
 * Click handler for the precise-location prompt. It dismisses the fragment's popup when one
 * exists, opens location search, and records a click with the prompt's type and a fixed value of
 * 0.
 */
package app.location.prompt

import android.view.View
import app.location.LocationAnalytics
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation

class LocationPromptClickListener(
    x: Int,
    Y: Int,
    private val fragment: ConsumerLocationFragment,
    private val prompt: ZomatoLocation.LocationPrompt
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.popup?.dismiss()
        fragment.startLocationSearch()
        LocationAnalytics.trackHomePreciseLocationClicked(prompt.type, 0)
    }
}
