package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Wraps one parsed action card as a recycler-view item, with an identifier defaulting to empty and
 * an optional position.
 */
data class ActionCardItemRendererData(val actionCardData: BaseActionCardData?,
                                      var itemTypeIdentifier: String = "",
                                      val viewPosition: Int?) : UniversalRvData
