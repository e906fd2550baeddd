/*
 * Observer that ignores the emitted value and, on each emission, runs one fixed closure object
 * through the fragment's runWithActivity.
 */
package pro.membership.ui

import androidx.lifecycle.Observer
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.pro.membership.view.ProMembershipFragmentObserveViewModelClosure1x4x1

class MembershipCloseObserver<T>(private val fragment: ProMembershipFragment) : Observer<T> {
    override fun onChanged(o: T) {
        fragment.runWithActivity(ProMembershipFragmentObserveViewModelClosure1x4x1)
    }
}
