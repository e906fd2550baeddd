/*
 * Holds one restaurant action card: texts, colours, images, tags, a click action, a bottom button
 * and an optional additional-card payload. As a BaseRestaurantSectionItemData it also carries the
 * inherited type, which the deserializer sets.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import app.restaurant.actioncards.AdditionalActionCard
import com.google.gson.annotations.JsonAdapter
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

/**
 * The annotation makes gson build this class through ActionCardDataDeseralizer, so JSON keys such
 * as "bg_color" are mapped there rather than by field names here.
 */
@JsonAdapter(ActionCardDataDeseralizer::class)
data class BaseActionCardData(val title: TextData?,
                              val subtitle: TextData?,
                              val bgColor: ColorData?,
                              val tag: TagData? = null,
                              var itemCount: Int? = 0,
                              val additionalData: AdditionalActionCard?,
                              val topImage: ImageData?,
                              val rightIcon: IconData?,
                              var bottomTags: List<TagData>? = null,
                              var clickAction: ActionItemData? = null,
                              val bottomButton: ButtonData?,
                              val imageTagContainer: ImageTagBottomContainer? = null):
        BaseRestaurantSectionItemData() {
}
