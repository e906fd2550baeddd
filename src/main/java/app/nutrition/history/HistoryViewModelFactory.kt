/*
 * Assembles the order history view model with its dependencies.
 */
package app.nutrition.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.nutrition.api.NutritionOrderApi
import app.ordering.history.repository.HistoryRepositoryImpl
import com.zomato.commons.network.retrofit.RetrofitHelper

class HistoryViewModelFactory : ViewModelProvider.Factory {

    /**
     * modelClass is ignored. Each call creates a new Retrofit service for NutritionOrderApi, a
     * repository wrapping it and a snippet mapper, then casts the view model to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val orderApi = RetrofitHelper.createService(NutritionOrderApi::class.java)
        val orderHistoryRepository = HistoryRepositoryImpl(orderApi)
        val snippetMapper = SnippetMapperImpl()

        return HistoryViewModel(snippetMapper, orderHistoryRepository) as T
    }
}
