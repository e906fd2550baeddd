/*
 * Receives the user's pick, which is either a location or an address result.
 */
package app.location.search

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.AddressResultModel

interface LocationSelectionListener {
    fun onLocationSelected(location : ZomatoLocation)

    fun onAddressSelected(address: AddressResultModel)
}
