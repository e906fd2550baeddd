package com.library.zomato.ordering.location.search

import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.io.Serializable

/**
 * Location data, as a user address or a location, that the search screen starts with.
 */
open class MapConfig
/**
 * userAddress is mutable while zomatoLocation is fixed; all fields are optional, so an empty
 * config is valid.
 */
constructor (var userAddress: UserAddress? = null,
             val zomatoLocation: ZomatoLocation? = null,
             val addAddress: Boolean = false,
             val fetchAddress: Boolean = false) : Serializable
