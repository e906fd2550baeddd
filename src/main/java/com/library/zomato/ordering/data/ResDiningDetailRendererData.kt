/*
 * Wraps one ResDiningDetailsData so it can sit in a UniversalRvData list.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class ResDiningDetailRendererData(val restaurantDiningDetailsData: ResDiningDetailsData) : UniversalRvData
