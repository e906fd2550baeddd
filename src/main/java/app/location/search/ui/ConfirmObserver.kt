/*
 * This observer is fed by the view model's one-shot confirm event, and a non-null location ends
 * the screen with it as the result.
 */
package app.location.search.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity

/** Ends the location search with the picked location ("extra_zomato_location"). */
class ConfirmObserver(private val activity: LocationSearchActivity) : Observer<ZomatoLocation> {
    override fun onChanged(value: ZomatoLocation?) {
        value ?: return
        // The result is set before finish() so the caller receives it.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra_zomato_location", value))
        activity.finish()
    }
}
