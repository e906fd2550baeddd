/*
 * Factory that ignores the requested class and always builds a ProMembershipViewModelImpl. It
 * wires a fetcher over the given ProService, the given curator, and a repository seeded from the
 * fragment's initModel with that same curator.
 */
package pro.membership.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.pro.network.ProService
import com.application.zomato.pro.membership.data.ProMembershipFetcherImpl
import com.application.zomato.pro.membership.data.ProMembershipRepoImpl
import com.application.zomato.pro.membership.domain.ProMembershipCuratorImpl
import com.application.zomato.pro.membership.domain.ProMembershipViewModelImpl
import com.application.zomato.pro.membership.view.ProMembershipFragment

class MembershipViewModelFactory(
    private val fragment: ProMembershipFragment,
    private val dataSource: ProService,
    private val curator: ProMembershipCuratorImpl,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Initial page data comes from the fragment's listener and is null when the listener is
        // null; the result is cast unchecked to the requested type.
        return ProMembershipViewModelImpl(
            initialPageData = fragment.listener?.getHomePageData(),
            fetcher = ProMembershipFetcherImpl(dataSource),
            curator = curator,
            repo = ProMembershipRepoImpl(
                fragment.initModel,
                curator
            )
        ) as T
    }
}
