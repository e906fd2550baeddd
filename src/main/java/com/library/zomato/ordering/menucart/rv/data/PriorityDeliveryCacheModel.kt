package com.library.zomato.ordering.menucart.rv.data

import java.io.Serializable

/**
 * The cart's cached priority delivery add-on: its cost, whether the user opted in and the item
 * name the server gave it. Kept across cart calculations so the choice survives a refresh.
 */
class PriorityDeliveryCacheModel : Serializable {
    var priortyDeliveryAmount: Double = 0.0
    var isPDApplied: Boolean? = null
    var itemName: String? = null
}
