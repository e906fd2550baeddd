/*
 * Observer that turns each Resource status into a change on the refund success fragment. LOADING
 * shows a loader, and ERROR shows an error view with the resource's message. SUCCESS hands the
 * data, cast to a list of rows, to the fragment.
 */
package app.membership.refund.observers

import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class RefundSuccessResourceObserver<T>(private val fragment: ProMembershipRefundSuccessFragment) :
    Observer<Resource<T>> {
    override fun onChanged(t: Resource<T>?) {
        // A null emission is ignored, so the current view stays as it is.
        if (t != null) {
            when (t.status) {
                Resource.Status.LOADING -> {
                    fragment.addLoaderView()
                }
                Resource.Status.ERROR -> {
                    // The message may be null, and it is passed to addErrorView unchanged.
                    val message = t.message
                    fragment.addErrorView(message)
                }
                Resource.Status.SUCCESS -> {
                    // a successful resource always carries its list
                    fragment.handleSuccessData(
                        t.data!! as List<UniversalRvData>
                    )
                }
            }
        }
    }
}
