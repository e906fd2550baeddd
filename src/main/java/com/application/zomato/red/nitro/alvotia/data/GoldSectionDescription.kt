/*
 * Open ItemResTextData subclass that takes only text; all other arguments are fixed.
 */
package com.application.zomato.red.nitro.alvotia.data

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

open class GoldSectionDescription(text: CharSequence) : ItemResTextData(text, 13, 1, 0, 0, 0)
