/*
 * Click handler that asks the fragment's view model repository to fetch its data again. The ?.
 * calls make it do nothing when the view model or the repository is null.
 */
package app.membership.refund.observers

import android.view.View
import app.core.click.listener.ClickListener
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment

class RefundRetryClickListener(private val fragment: ProMembershipRefundSuccessFragment) : ClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel?.repository?.fetchData()
    }
}
