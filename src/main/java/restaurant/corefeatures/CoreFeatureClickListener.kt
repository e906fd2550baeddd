/*
 * Click listener that asks the holder's interaction listener to open the core features bottom
 * sheet for this item's deeplink, which may be null.
 */
package restaurant.corefeatures

import android.view.View
import com.library.zomato.ordering.restaurant.data.RestaurantCoreFeatureItemData

internal class CoreFeatureClickListener(
    private val holder: CoreFeatureViewHolder,
    private val data: RestaurantCoreFeatureItemData
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.restaurantInteractionListener.openCoreFeaturesBottomSheetWrapperOnActivity(data.deeplink)
    }
}
