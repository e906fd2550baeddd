/*
 * Click handler that forwards a tap to the hosting activity's back press; nothing happens while
 * the fragment has no activity.
 */
package app.referral.scratchcard.listeners

import android.view.View
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardFragment

class FragmentBackClickListener(val fragment : ReferralScratchCardFragment) : View.OnClickListener{

    override fun onClick(view: View) {
       fragment.activity?.onBackPressed()
    }
}
