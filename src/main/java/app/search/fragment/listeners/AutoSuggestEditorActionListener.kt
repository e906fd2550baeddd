/*
 * Handles the keyboard's Done action on the auto-suggest screen. It builds an analytics event from
 * the location parameters, the current search id, the typed keyword, a fixed "search" action and
 * optional metadata, sends it, and then hides the keyboard.
 */
package app.search.fragment.listeners

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.search.tracking2.TrackingParams
import app.utils.KeyboardHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.zomato.ui.lib.molecules.VSearchBar
import org.json.JSONObject

class AutoSuggestEditorActionListener(private val fragment: AutoSuggestionV14Fragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Done action is consumed by returning true; any other action returns false, so
        // the editor's default handling still runs.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            val searchQuery: String? = fragment.searchId
            val pageType = fragment.trackingInitModel?.pageType
            val autoSuggestQuery: String? = fragment.view?.findViewById<VSearchBar>(R.id.search_edit_text)?.text
            val additionalParams: String? = fragment.getAdditionalTrackingParams()
            val model = JSONObject()
            // Location keys go in first, and JSONObject.put overwrites, so a later key with the
            // same name replaces a location value.
            TrackingParams.addLocationParams(model)
            if (searchQuery != null) {
                model.put("search_id", searchQuery)
            }
            if (autoSuggestQuery != null) {
                model.put("keyword", autoSuggestQuery)
            }
            model.put("action", "search")
            // The first argument is null here, whereas begin_search passes the tracking init
            // model's searchID.
            val metaPayload = TrackingParams.buildAdditionalParams(null, additionalParams)
            if (metaPayload != null) {
                model.put("app_metadata", metaPayload)
            }
            AnalyticsTracker.sendEvent(
                "zautosuggestion_events_log",
                model
            )
            KeyboardHelper.hideKeyboard(fragment.activity)
            true
        } else {
            false
        }
    }
}
