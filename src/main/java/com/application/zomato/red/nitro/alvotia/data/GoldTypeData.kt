/*
 * Text item whose only input is its text; the other ItemResTextData arguments are constants.
 */
package com.application.zomato.red.nitro.alvotia.data

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

class GoldTypeData(text: CharSequence) : ItemResTextData(text, 30, 9, 0, 0, 0)
