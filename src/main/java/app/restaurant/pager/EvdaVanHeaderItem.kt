package app.restaurant.pager

import android.text.TextUtils
import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVanHeader
import ui.rv.snap.BaseViewModel

class EvdaVanHeaderItem
/**
 * @param interactor receives the header's events.
 */
(val interactor: HeaderInteractor) : BaseViewModel<EvdaVanHeader?>() {

    var data: EvdaVanHeader? = null

    var hasImage: Boolean = false

    // Data and hasImage are updated together before one notifyChange, so bindings never see a
    // header with a stale image flag.
    override fun setItem(header: EvdaVanHeader?) {
        data = header
        // Whether the header has a non-empty product image url
        hasImage = !TextUtils.isEmpty(header?.productImageUrl)
        notifyChange()
    }


    /**
     * An interface for handling the header's events.
     */
    interface HeaderInteractor {
        fun onHeaderClicked()
    }

}
