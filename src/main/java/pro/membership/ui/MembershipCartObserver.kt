/*
 * Observer that casts each emitted value to PlanPriceData and passes it to the fragment's
 * open-cart closure through runWithActivity.
 */
package pro.membership.ui

import androidx.lifecycle.Observer
import pro.membership.state.PlanPriceData
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.pro.membership.view.ProMembershipFragmentOpenCartClosure

class MembershipCartObserver<T>(private val fragment: ProMembershipFragment) : Observer<T> {
    override fun onChanged(o: T) {
        // The cast throws if the observed stream emits anything but PlanPriceData.
        fragment.runWithActivity(ProMembershipFragmentOpenCartClosure(fragment, o as PlanPriceData))
    }
}
