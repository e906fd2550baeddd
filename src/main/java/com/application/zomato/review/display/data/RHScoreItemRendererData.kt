/*
 * Wraps an optional RHScoreItemData so it can be a UniversalRvData list item and an ActionHolder.
 */
package com.application.zomato.review.display.data

import app.ui.recycler.decor.ActionHolder
import com.library.zomato.ordering.data.RHScoreItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class RHScoreItemRendererData(val rhScoreItemData: RHScoreItemData? = null) : UniversalRvData, ActionHolder
