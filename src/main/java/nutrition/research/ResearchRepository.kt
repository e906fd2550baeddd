/*
 * Contract for loading research data. fetchData starts a request, and its progress and result are
 * published through the resource and overlay LiveData streams.
 */
package nutrition.research

import androidx.lifecycle.LiveData
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchResponse
import com.zomato.ui.android.overlay.NitroOverlayData

interface ResearchRepository {
    fun getResourceLiveData(): LiveData<Resource<NutritionResearchResponse>>
    fun getOverlayLiveData(): LiveData<NitroOverlayData>
    fun fetchData()
}
