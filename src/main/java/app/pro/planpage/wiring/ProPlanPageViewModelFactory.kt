/*
 * Builds the plan page view model by hand. A Retrofit ProService feeds PlanPageRepositoryImpl, a
 * PlanPageMapperImpl feeds ProPlanPageRepositoryImpl, and both go with the init model and the
 * host's home page data into ProPlanPageViewModelImpl.
 */
package app.pro.planpage.wiring

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.pro.network.ProService
import app.pro.planpage.repo.PlanPageRepositoryImpl
import app.pro.planpage.ui.PlanPageMapperImpl
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.data.ProPlanPageRepositoryImpl
import com.application.zomato.pro.planPage.domain.ProPlanPageViewModelImpl
import com.application.zomato.pro.planPage.view.ProPlanPageFragment
import com.zomato.commons.network.retrofit.RetrofitHelper

class ProPlanPageViewModelFactory(
    val pageFragment: ProPlanPageFragment,
    val initModel: ProHomePageInitModel
) : ViewModelProvider.Factory {
    /**
     * modelClass is never consulted: a ProPlanPageViewModelImpl is built for any requested type,
     * with a fresh service and repositories on each call.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val service = RetrofitHelper.createService(ProService::class.java)
        val planPageRepository = PlanPageRepositoryImpl(service)
        val mapper = PlanPageMapperImpl()
        val repository = ProPlanPageRepositoryImpl(mapper)
        // A null host passes null home page data to the view model instead of failing.
        val host = pageFragment.host

        @Suppress("UNCHECKED_CAST")
        return ProPlanPageViewModelImpl(
            initModel,
            host?.getHomePageData(),
            repository,
            planPageRepository
        ) as T
    }
}
