/*
 * Wraps an optional DeliveryOrderItemData so it can sit in a list as an item that holds an action.
 */
package com.zomato.library.garsario.reviews.api.model

import app.core.ui.kit.lib.data.interfaces.ActionHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class DeliveryOrderItemRendererData(
    val deliveryOrderItemData: DeliveryOrderItemData ? = null
):  UniversalRvData, ActionHolder
