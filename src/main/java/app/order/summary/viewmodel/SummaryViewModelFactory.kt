/*
 * Builds a SummaryViewModel wired to SnippetSpacingMapper and to a repository built from a
 * Retrofit NutritionOrderApi service and the init model.
 */
package app.order.summary.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.nutrition.api.NutritionOrderApi
import app.order.summary.repo.SummaryRepositoryImpl
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.nutrition.pages.summary.GenericOrderSummaryInitModel

class SummaryViewModelFactory(val model: GenericOrderSummaryInitModel) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked; the new view model is cast to whatever T the caller asks for.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
     return SummaryViewModel(
         SnippetSpacingMapper(),
         SummaryRepositoryImpl(
             RetrofitHelper.createService(NutritionOrderApi::class.java),
             model
         )
     ) as T
    }
}
