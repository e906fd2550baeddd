/*
 * Text item for an editorial section header's subtitle, with fixed style arguments.
 */
package com.application.zomato.newRestaurant.evdaVan.model

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

class EditorialSectionHeaderSubtitleData(text: String) : ItemResTextData(text, 4, 11, 0, 0, 0)
