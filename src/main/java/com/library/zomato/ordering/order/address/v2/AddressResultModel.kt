/*
 * Serializable result of an address pick; zomatoLocation defaults to the mapped userAddress, so it
 * stays null when neither is passed.
 */
package com.library.zomato.ordering.order.address.v2

import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import app.location.mapper.ZomatoLocationMapper
import java.io.Serializable

class AddressResultModel(
    val oldState: SavedLocationType? = null,
    val oldId: Int? = null,
    val userAddress: UserAddress? = null,
    val zomatoLocation: ZomatoLocation? = userAddress?.let { ZomatoLocationMapper.toZomatoLocation(it) }
) : Serializable
