/*
 * Observer that casts each emitted value to ThankYouTrackData and runs, through runWithActivity,
 * the fragment closure that opens the BeldaVik page with it.
 */
package pro.membership.ui

import androidx.lifecycle.Observer
import pro.membership.state.ThankYouTrackData
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.pro.membership.view.ProMembershipFragmentOpenBeldaVikPageClosure

class MembershipThankYouObserver<T>(private val fragment: ProMembershipFragment) : Observer<T> {
    override fun onChanged(o: T) {
        fragment.runWithActivity(ProMembershipFragmentOpenBeldaVikPageClosure(o as ThankYouTrackData))
    }
}
