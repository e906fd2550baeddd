/*
 * Observer that drives the scratch card list screen from network resource states. It uses the view
 * model's request type to choose between the full-screen overlay and the adapter's load-more
 * footer. A first-page request toggles the overlay and replaces the list, while a load-more
 * request updates only the footer and appends items. Other request types, or a missing view model,
 * change nothing on error or loading. On success the overlay and footer are still reset.
 */
package app.referral.scratchcard.listeners

import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ResourceObserver<T>(val fragment: ReferralScratchCardFragment) : Observer<Resource<List<UniversalRvData>>> {

    override fun onChanged(resource: Resource<List<UniversalRvData>>) {
        // Status ordinals: 0 = success, 1 = error, 2 = loading.
        // Request type ordinal 0 replaces the list, ordinal 2 loads more items.
        when (resource.status.ordinal) {
            0 -> {
                // A success without data changes nothing, so a loading overlay or a started footer
                // stays on screen.
                resource.data?.let { list ->
                    (fragment.`_$_findCachedViewById`(R.id.referralFragmentNitroOverlay) as NitroOverlay<*>).setOverlayType(0)
                    (fragment.adapter as? UniversalAdapter)?.updateLoadMoreStateDefaults(UniversalAdapter.LoadMoreRequestState.FINISHED)
                    // The overlay and footer are reset before the list changes. For example, when
                    // a load-more page of 10 items arrives, the footer becomes FINISHED and the 10
                    // items are appended.
                    when (fragment.viewModel?.networkRequestType?.ordinal) {
                        0 -> {
                            fragment.adapter?.setItems(list)
                        }
                        2 -> {
                            fragment.adapter?.insertItems(list)
                        }
                        else -> {
                        }
                    }
                }
            }
            1 -> {
                when (fragment.viewModel?.networkRequestType?.ordinal) {
                    0 -> {
                        (fragment.`_$_findCachedViewById`(R.id.referralFragmentNitroOverlay) as? NitroOverlay<NitroOverlayData>)?.let {
                            // The overlay's current data is reused so its no-content settings
                            // carry into the error state; if there is no data, null is set back.
                            val overlayData = it.data
                            if (overlayData != null) {
                                overlayData.setOverlayType(1)
                                overlayData.setNoContentViewData(overlayData.getNoContentViewData())
                            }
                            it.setItem(overlayData)

                        }
                    }
                    // A failed load-more keeps the items already shown and only marks the footer
                    // as errored.
                    2 -> {
                        (fragment.adapter as? UniversalAdapter)?.updateLoadMoreStateDefaults(UniversalAdapter.LoadMoreRequestState.ERROR)
                    }
                }
            }
            2 -> {
                when (fragment.viewModel?.networkRequestType?.ordinal) {
                    0 -> {
                        // A first-page load empties the list before it switches the overlay to
                        // type 3.
                        fragment.adapter?.clear()
                        (fragment.`_$_findCachedViewById`(R.id.referralFragmentNitroOverlay) as NitroOverlay<*>).setOverlayType(3)
                    }
                    // A load-more in progress only marks the footer as started.
                    2 -> {
                        (fragment.adapter as? UniversalAdapter)?.updateLoadMoreStateDefaults(UniversalAdapter.LoadMoreRequestState.STARTED)
                    }
                }
            }
        }
    }
}
