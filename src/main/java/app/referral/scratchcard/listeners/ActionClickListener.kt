/*
 * Click handler that hands its stored action item and detail activity to um.p3 on every click,
 * whichever view was tapped.
 */
package app.referral.scratchcard.listeners

import android.view.View
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.ui.lib.data.action.ActionItemData
import f.j.b.f.h.a.um

class ActionClickListener(val actionItem: ActionItemData, val activity: ReferralScratchCardDetailActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        um.p3(actionItem, activity, null, null, 12)
    }
}
