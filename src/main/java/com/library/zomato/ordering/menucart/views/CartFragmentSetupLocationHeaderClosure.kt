/*
 * Location header callback that gives the location search config to the fragment's communicator so
 * it opens location search.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig

class CartFragmentSetupLocationHeaderClosure (val fragment: CartFragment) : Function1<LocationSearchActivityStarterConfig, Unit> {
    override fun invoke(locationData: LocationSearchActivityStarterConfig) {
        fragment.communicator.openLocationSearch(locationData)
    }
}
