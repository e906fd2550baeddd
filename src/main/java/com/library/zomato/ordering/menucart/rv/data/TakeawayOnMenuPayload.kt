/*
 * Carries a single position, the index of the item it concerns.
 */
package com.library.zomato.ordering.menucart.rv.data

data class TakeawayOnMenuPayload(val position: Int)
