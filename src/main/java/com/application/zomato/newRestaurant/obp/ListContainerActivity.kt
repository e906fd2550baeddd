package com.application.zomato.newRestaurant.obp

/**
 * The screen that holds the restaurant's tab lists (ObpBaseFragment): the tab's bookmark icon asks
 * it to toggle the restaurant's bookmark.
 */
interface ListContainerActivity {
    fun onBookmarkToggled()
}
