/*
 * Map configuration for saving an address; it passes address, location and both flags unchanged to
 * MapConfig and adds whether the user moved the map.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.MapConfig

class SaveAddressMapConfig(
    address: UserAddress? = null,
    location: ZomatoLocation? = null,
    isEditable: Boolean = false,
    isCurrentLocation: Boolean = false,
    val mapMovedByUser: Boolean = false
) : MapConfig(address, location, isEditable, isCurrentLocation)
