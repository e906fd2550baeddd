/*
 * Two constants naming the kinds of header an ItemHeaderData can carry.
 */
package com.zomato.restaurantkit.newRestaurant.models;

public enum ItemHeaderType {
    TYPE_SPECIAL,
    TYPE_REVIEW
}
