/*
 * ItemResTextData subclass that takes only text, with constant values for the remaining arguments.
 */
package com.application.zomato.red.nitro.alvotia.data

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

class GoldSectionHeader(text: CharSequence) : ItemResTextData(text, 2, 0, 0, 0, 0)
