/*
 * Replaces all rows of the fragment's adapter with each emitted list. The value must be a non-null
 * list, because the unchecked cast throws on null.
 */
package app.membership.refund.observers

import androidx.lifecycle.Observer
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ItemsObserver<T>(val fragment : ProMembershipRefundFragment) : Observer<T> {

    override fun onChanged(t: T?) {

        (t as List<UniversalRvData>).apply {
            fragment.adapter.replaceItems(t)
        }
    }
}
