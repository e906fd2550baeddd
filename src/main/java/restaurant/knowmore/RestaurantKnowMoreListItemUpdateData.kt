/*
 * Carries a single row to place at the given list position.
 */
package restaurant.knowmore

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class RestaurantKnowMoreListItemUpdateData(val position: Int, val data: UniversalRvData)
