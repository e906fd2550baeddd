/*
 * Carries rows to insert into a list starting at a position.
 */
package restaurant.knowmore

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

data class RestaurantKnowMoreListItemsAddData(val position: Int, val list: List<UniversalRvData>)
