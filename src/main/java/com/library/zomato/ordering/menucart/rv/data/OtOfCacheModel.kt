package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/**
 * The cart's cached "on time or free" add-on: its cost, whether the user opted in and the item
 * name the server gave it. Kept across cart calculations so the choice survives a refresh.
 */
class OtOfCacheModel : Serializable {
    var otOfAmount: Double = 0.0
    var isOtOfApplied: Boolean? = null
    var itemName: String? = null
}
