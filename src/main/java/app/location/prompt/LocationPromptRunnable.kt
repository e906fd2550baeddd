/*
 * Runnable that shows the fragment's popup when one exists and logs a precise-location impression
 * for the prompt's type, so the prompt can be posted to show later.
 */
package app.location.prompt

import app.location.LocationAnalytics
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation

class LocationPromptRunnable(
    private val fragment: ConsumerLocationFragment,
    private val prompt: ZomatoLocation.LocationPrompt
) : Runnable {
    override fun run() {
        fragment.popup?.show()
        LocationAnalytics.trackHomePreciseLocationImpression(prompt.type)
    }
}
