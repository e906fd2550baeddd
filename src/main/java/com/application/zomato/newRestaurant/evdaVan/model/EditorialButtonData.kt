/*
 * List item model for an editorial button that holds its text and a reject or accept kind, and
 * reports view type 1003 and spacing 1.
 */
package com.application.zomato.newRestaurant.evdaVan.model

import app.grid.SpacingProvider
import app.list.item.Typed

class EditorialButtonData(var buttonType: EditorialButtonType, var text: String) : Typed, SpacingProvider {
    override fun getType() = 1003

    override val spacing: Int get() = 1

    enum class EditorialButtonType(var value: Int) {
        REJECT(0), ACCEPT(1);

        companion object
    }
}
