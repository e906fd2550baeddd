/*
 * Adds nothing to RestaurantCompact except declaring itself Serializable.
 */
package com.zomato.android.book.models;

import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import java.io.Serializable;

public class Restaurant extends RestaurantCompact implements Serializable {

}
