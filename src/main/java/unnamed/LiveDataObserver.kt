package unnamed

import android.view.View
import androidx.lifecycle.Observer
import app.location.search.LocationSelectionListener
import app.utils.KeyboardHelper
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/**
 * The location search fragment's two state observers: mode 0 takes a picked place (a pair of the
 * place and its result type) to the host's results view, as the screen's result or, for an
 * internal search, back to the screen under it; mode 1 shows the full-screen progress
 * while the search works, with the keyboard closed.
 */
class LiveDataObserver(private val mode: Int, private val fragment: LocationSearchFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (!fragment.isAdded) return
        if (mode == 0) {
            @Suppress("UNCHECKED_CAST")
            val pick = value as? Pair<ZomatoLocation?, ResultType?> ?: return
            val location = pick.first ?: return
            val results = fragment.host?.get()?.getResultsView()
            if (pick.second == ResultType.INTERNAL) {
                // The search was opened over the screen's own map: the place goes back to it.
                results?.selectZomatoLocation(location)
                fragment.activity?.onBackPressed()
            } else {
                (results as? LocationSelectionListener)?.onLocationSelected(location)
            }
        } else {
            val loading = value as? Boolean ?: return
            fragment.binding.progressView.visibility = if (loading) View.VISIBLE else View.GONE
            if (loading) fragment.activity?.let { KeyboardHelper.hideKeyboard(it) }
        }
    }
}
