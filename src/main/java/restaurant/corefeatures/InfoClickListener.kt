/*
 * Click listener that sends a core feature item's deeplink to the basic info holder's listener,
 * and does nothing while no listener is set.
 */
package restaurant.corefeatures

import android.view.View
import com.library.zomato.ordering.restaurant.data.RestaurantCoreFeatureItemData
import com.library.zomato.ordering.restaurant.viewholder.RestaurantBasicInfoViewHolder

internal class InfoClickListener(
    private val holder: RestaurantBasicInfoViewHolder,
    private val data: RestaurantCoreFeatureItemData,
    private val view: View
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null deeplink is sent as an empty string, so the receiver always gets a non-null
        // value.
        holder.listener?.openInfoCoreFeatures(data.deeplink.orEmpty())
    }
}
