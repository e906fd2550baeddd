package com.application.zomato.newRestaurant.models.data.v14

import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.data.video.NetworkVideoData

/**
 * Restaurant data for Videos
 */
class RestaurantVideoData : NetworkVideoData(), RestaurantSectionItem
