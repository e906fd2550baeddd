/*
 * Four constants with no fields or methods, compared by identity.
 */
package com.zomato.restaurantkit.newRestaurant.models;

public enum RestaurantItemType{

    TYPE_WISHLIST,

    TYPE_SIMILAR,

    TYPE_RECENTLY_VIEWED,

    TYPE_STATUS_CARD_SUGGESTION
}
