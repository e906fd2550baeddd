package com.zomato.restaurantkit.newRestaurant.viewmodel

/**
 * Supplies the initial, empty item list of FunctionBookingViewModel.
 */
object FunctionBookingViewModelList : () -> ArrayList<Any> {

    /**
     * Each call returns a new empty list, so callers never share one instance.
     */
    override fun invoke(): ArrayList<Any> {
        return ArrayList()
    }
}
