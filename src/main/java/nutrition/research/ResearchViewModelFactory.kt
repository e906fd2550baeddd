/*
 * Builds the research ViewModel with a DefaultSnippetCurator and a new ResearchRepositoryImpl over
 * a Retrofit NutritionOrderApi service.
 */
package nutrition.research

import app.nutrition.api.NutritionOrderApi
import app.ordering.history.curation.DefaultSnippetCurator
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.nutrition.pages.productAndResearch.NutritionProductAndResearchInitModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ResearchViewModelFactory(private val initModel: NutritionProductAndResearchInitModel) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        val repository = ResearchRepositoryImpl(initModel, RetrofitHelper
                .createService(NutritionOrderApi::class.java))
        // modelClass is not checked. A NutritionResearchViewModel is returned for every request,
        // so callers must ask for that type.
        return NutritionResearchViewModel(DefaultSnippetCurator(), repository) as T
    }
}
