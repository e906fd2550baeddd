/*
 * Lists loading, data and error states along with list-edit, click and close actions as one type.
 */
package com.application.zomato.newRestaurant.uiHelpers

enum class RestaurantKnowMoreDisplayDataType {
    SHOW_LOADING,
    SHOW_DATA,
    SHOW_ERROR,
    UPDATE_LIST_ITEM,
    INSERT_LIST_ITEMS,
    REMOVE_LIST_ITEMS,
    HANDLE_CLICK_ACTION,
    CLOSE_PAGE
}
