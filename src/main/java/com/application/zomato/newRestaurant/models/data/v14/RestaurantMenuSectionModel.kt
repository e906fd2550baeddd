/*
 * Menu type that also implements RestaurantSectionItem, so a menu can appear among restaurant
 * section items; it adds no members.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.restaurantkit.newRestaurant.data.RestaurantMenuType

class RestaurantMenuSectionModel:RestaurantMenuType(),RestaurantSectionItem
