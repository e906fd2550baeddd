/*
 * Wraps a HelpItemData as a UniversalRvData list item; the var lets the wrapped data be replaced
 * later.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import app.fooddelivery.helpitems.HelpItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class HelpItemRendererData(var helpItemData: HelpItemData) : UniversalRvData
