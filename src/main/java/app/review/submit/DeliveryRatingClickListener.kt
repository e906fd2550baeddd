/*
 * Turns a click on a delivery order item into navigation. A deeplink action opens its URL. A
 * crystal delivery-rating action starts the crystal screen on the given tab. A missing click
 * action, or any other action type, does nothing.
 */
package app.review.submit

import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalActivityV2
import com.zomato.library.garsario.reviews.api.model.CrystalDeliveryRatingClickActionData
import com.zomato.library.garsario.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.garsario.reviews.writereview.WriteReviewFragment
import com.zomato.ui.lib.data.action.DeeplinkActionData
import app.common.ActivityUtils
import review.order.item.DeliveryOrderItemViewHolder.OnItemClickListener

class DeliveryRatingClickListener(val fragment: WriteReviewFragment) : OnItemClickListener {
    override fun onItemClicked(data: DeliveryOrderItemData) {
        data.clickAction?.actionData?.apply {
            when (this) {
                is DeeplinkActionData -> this.url.let {
                    // An empty URL becomes null, so the next let skips it and only a non-empty URL
                    // reaches openDeeplink.
                    if (it?.isEmpty() == true) null else it
                }?.let {
                    ActivityUtils.openDeeplink(fragment.context!!, it, null)
                }

                is CrystalDeliveryRatingClickActionData -> this.tabId.let {
                    // The tab id gets the same empty-to-null filter. The screen starts only if the
                    // fragment still has an activity.
                    if (it?.isEmpty() == true) null else it
                }?.let { tabId ->
                    fragment.getActivity()?.let { activity ->
                        CrystalActivityV2.startCrystal(activity, tabId, null, null)
                    }
                }


            }

        }
    }
}
