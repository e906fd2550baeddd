/*
 * Bundles a list of action card items into a single recycler-view row that also acts as an
 * ActionHolder.
 */
package com.application.zomato.newRestaurant.models.models_v14.actionCardsData

import app.ui.snippet.contract.actions.ActionHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class CardStackItemsRendererData(val cardItems: List<ActionCardItemRendererData>? = null) : UniversalRvData,
        ActionHolder
