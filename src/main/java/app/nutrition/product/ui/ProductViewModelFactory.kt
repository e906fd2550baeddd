/*
 * Creates the product view model for any requested class. It builds a Retrofit API service, a
 * repository over the init model, and the view model with a default snippet curator and the shared
 * review notifier instance.
 */
package app.nutrition.product.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.nutrition.api.NutritionOrderApi
import app.ordering.history.curation.DefaultSnippetCurator
import app.review.observable.ReviewNotifier as ReviewUserActionObservable
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.nutrition.pages.productAndResearch.NutritionProductAndResearchInitModel

class ProductViewModelFactory(private val initModel: NutritionProductAndResearchInitModel?) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each create call builds a new service and repository, with nothing cached in the
        // factory.
        val api = RetrofitHelper.createService(NutritionOrderApi::class.java)
        // A null init model is replaced by one built from -1 and an empty map.
        val repository = NutritionProductRepositoryImpl(
            initModel ?: NutritionProductAndResearchInitModel(-1, hashMapOf()), api
        )
        // modelClass is never checked, and the new view model is cast to whatever T was requested.
        return NutritionProductViewModel(
            DefaultSnippetCurator(), repository, ReviewUserActionObservable.getInstance()
        ) as T
    }
}
