/*
 * Builds a ProMembershipRefundViewModel on each create call and ignores modelClass. Each call
 * makes a new RedApiService through RetrofitHelper and wraps it in a RefundRepository. That
 * repository is passed together with the fragment's initModel.
 */
package app.membership.refund.observers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.response.RedApiService
import app.home.pro.screens.membership.refund.data.RefundRepository
import com.application.zomato.red.screens.refundMembership.domain.ProMembershipRefundViewModel
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.zomato.commons.network.retrofit.RetrofitHelper

class RefundViewModelFactory(val fragment: ProMembershipRefundFragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val redService = RetrofitHelper.createService(RedApiService::class.java)
        val repo = RefundRepository(redService)

        return ProMembershipRefundViewModel(fragment.initModel, repo) as T
    }
}
