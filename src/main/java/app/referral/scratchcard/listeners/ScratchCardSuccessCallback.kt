/*
 * Network callback run after a card is revealed. On success it publishes a card-scratched refresh
 * event that carries the action data under the menu refresh key. It then clears the scratch
 * image's transition name. Failures are ignored.
 */
package app.referral.scratchcard.listeners

import app.events.Event
import app.events.EventBusImpl
import app.location.MenuRefreshKey
import app.network.Callback
import com.library.zomato.ordering.R
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDetailActivity
import com.library.zomato.ordering.referralScratchCard.RefreshPageData
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.data.action.ApiCallActionData

class ScratchCardSuccessCallback(val data: ApiCallActionData?, val activity: ReferralScratchCardDetailActivity) : Callback<Any> {

    override fun onSuccess(response: Any) {
        EventBusImpl.publish(Event(MenuRefreshKey, RefreshPageData("refresh_event_card_scratched", data)))
        activity.findViewById<ZRoundedImageView>(R.id.scratchimageview).transitionName = null
    }

    override fun onFailure(e: Throwable?) {
    }
}
