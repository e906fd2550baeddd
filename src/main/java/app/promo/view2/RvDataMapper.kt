/*
 * Turns an untyped response into recycler rows; each implementation casts to the response type it
 * expects.
 */
package app.promo.view2

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface RvDataMapper {
    fun mapToRvData(response: Any): List<UniversalRvData>
}
