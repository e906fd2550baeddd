/*
 * Bullet variant of restaurant text data: it passes all six text settings unchanged to
 * ItemResTextData and only overrides the type code, 1013.
 */
package com.application.zomato.newRestaurant.models.merchantPost

import com.zomato.restaurantkit.newRestaurant.models.kt.ItemResTextData

open class ItemBulletTextData(
        text: CharSequence,
        textColor: Int,
        textSize: Int,
        textStyle: Int,
        maxLines: Int,
        textGravity: Int
) : ItemResTextData(text, textColor, textSize, textStyle, maxLines, textGravity) {

    override fun getType(): Int = 1013
}
