/*
 * Click handler that treats a tap on any view it is attached to as a back press on the detail
 * activity.
 */
package app.referral.scratchcard.listeners

import android.view.View
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDetailActivity

class BackPressClickListener(val activity: ReferralScratchCardDetailActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onBackPressed()
    }
}
