/*
 * Tab subtype that also implements RestaurantSectionItem and UniversalRvData, and adds no members
 * of its own.
 */
package com.library.zomato.ordering.data

import com.zomato.library.garsario.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class RestaurantTabData : Tab(), RestaurantSectionItem, UniversalRvData
