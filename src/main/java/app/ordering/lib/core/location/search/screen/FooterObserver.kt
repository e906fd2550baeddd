/*
 * Passes each non-null footer from the search to the results view of the fragment's current host;
 * a null footer, host or results view shows nothing.
 */
package app.ordering.lib.core.location.search.screen

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment
import com.library.zomato.ordering.order.address.v2.models.FooterData

/** Hands the search's footer to the host's results view. */
class FooterObserver(private val fragment: LocationSearchFragment) : Observer<FooterData?> {
    override fun onChanged(value: FooterData?) {
        value ?: return
        fragment.host?.get()?.getResultsView()?.showFooter(value)
    }
}
