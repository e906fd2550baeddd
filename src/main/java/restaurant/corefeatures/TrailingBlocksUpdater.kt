/*
 * Runnable that refreshes the holder's rating trailing block from the header's trailing blocks. It
 * passes true and the number of blocks, which is 0 when any step of the chain from the renderer
 * data is null.
 */
package restaurant.corefeatures

import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder
import com.zomato.ui.lib.data.ZTrailingBlockData

internal class TrailingBlocksUpdater(
    private val holder: RestaurantBasicInfoViewHolder,
    private val rendererData: RestaurantBasicInfoRendererData
) :
    Runnable {
    override fun run() {
        holder.updateRatingTrailingBlock(
            rendererData.restaurantBasicInfoData?.headerData?.data?.trailingBlocks as ArrayList<ZTrailingBlockData>?,
            true,
            rendererData.restaurantBasicInfoData?.headerData?.data?.trailingBlocks?.size ?: 0
        )
    }
}
