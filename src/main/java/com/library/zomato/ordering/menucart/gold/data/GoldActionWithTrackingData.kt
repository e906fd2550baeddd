package com.library.zomato.ordering.menucart.gold.data

/**
 * A gold action together with what its tracking reports: the restaurant and whether the user
 * already has gold. data may be null when there is no action to run.
 */
class GoldActionWithTrackingData(val resId: Int, val userGold: Boolean, val data: GoldActionData?)
