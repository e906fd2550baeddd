/*
 * Builds a location-search contract for a fragment from an optional configuration bundle.
 */
package app.location.search

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.android.ordering.location.search.contract.LocationSearchContract

interface LocationSearchFactory {
    fun createSearchLauncher(
        config: Bundle?,
        fragment: Fragment
    ): LocationSearchContract
}
