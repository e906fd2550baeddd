/*
 * Binds a collection card in a horizontal restaurant list, and the LegacyItem becomes its listener
 * only when it implements CollectionListener.
 */
package app.home.card

import app.list.item.LegacyItem
import app.tracking2.TrackingHelper
import app.ui.listing.BaseHrvRestaurantViewModel
import com.application.zomato.data.ZCollectionItem
import com.application.zomato.nitro.home.listfragment.rv.data.HomeRestaurantHRVData

class CollectionHolder(item: LegacyItem?) : BaseHrvRestaurantViewModel<ZCollectionItem>() {
    private var listener: CollectionListener? = null

    init {
        if (item is CollectionListener) {
            listener = item
        }
    }

    override fun onDetailClick() {
        listener?.onCollectionClicked(data?.innerData)
    }

    /**
     * Tracks an ad click from the collection's ads metadata, and also records a click when the
     * bound data is a HomeRestaurantHRVData.
     */
    override fun onPrimaryClick() {
        TrackingHelper.trackJadClick(data?.innerData?.adsMetaData)
        (data as? HomeRestaurantHRVData)?.trackClick()
    }

    interface CollectionListener {
        fun onCollectionClicked(data: ZCollectionItem?)
    }
}
