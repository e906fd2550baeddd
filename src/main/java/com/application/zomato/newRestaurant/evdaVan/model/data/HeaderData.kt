/*
 * An immutable pair of image URL and text, shown as a typed list item of type 1020.
 */
package com.application.zomato.newRestaurant.evdaVan.model.data

import app.list.item.Typed

class HeaderData(imageUrl: String, text: String) : Typed {

    override fun getType(): Int {
        return 1020
    }

    val imageUrl: String = imageUrl

    val text: String = text

}
