/*
 * Derives header data and list rows from one repository resource stream, and handles expanding and
 * collapsing text snippets. headerData and pageData both map the same repository LiveData. A
 * success gives header data and curated rows, and also sends a tracking event. Any other status
 * gives a null header and an empty list. A toggle flips the snippet's flag in place and emits its
 * index through expandedPosition so the view can refresh that row.
 */
package nutrition.research

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.analytics5.SingleLiveEvent
import app.location.TrackingDispatcher
import app.ordering.history.curation.SnippetCurator
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchHeaderData
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchResponse
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.util.ArrayList

class NutritionResearchViewModel(private val curator: SnippetCurator,
                                 private val repository: ResearchRepository) : ViewModel(), NutritionResearchContract {

    /**
     * Transformations.map computes only while the result is observed, and it runs again each time
     * the repository resource changes.
     */
    override val headerData: LiveData<NutritionResearchHeaderData> =
            Transformations.map(repository.getResourceLiveData(), HeaderDataMapper)

    /**
     * A getter is used because pageData is declared below, and initialisers run in order. Copying
     * pageData in an initialiser here would capture it before it is assigned.
     */
    override val pageDataLD: LiveData<List<UniversalRvData>>
        get() = pageData

    private val expandedPosition = SingleLiveEvent<Int>()
    private val overlayData: LiveData<NitroOverlayData> = repository.getOverlayLiveData()
    private val pageData: LiveData<List<UniversalRvData>> = Transformations.map(repository.getResourceLiveData()) { response ->
        if (response.status == Resource.Status.SUCCESS) {
            response.data?.let {
                // The tracking event fires each time a success value with data passes through this
                // map.
                TrackingDispatcher.trackEvents(it, "page_success")
            }
            // A success with null data still calls curate, passing null results.
            curator.curate(response.data?.results)
        } else {
            // Loading and error states replace the rows with an empty list instead of keeping the
            // old ones.
            ArrayList<UniversalRvData>()
        }
    }

    override fun fetchData() {
        repository.fetchData()
    }

    override fun getExpandedPosition(): LiveData<Int> {
        return expandedPosition
    }

    override fun getOverlayLiveData(): LiveData<NitroOverlayData> {
        return overlayData
    }

    override fun onExpandableTextClicked(itemData: ZTextSnippetType6Data?) {
        if (itemData == null) return
        // The flag is flipped on the object already in the list, so the list is not re-emitted.
        // The view learns of the change only through expandedPosition.
        itemData.isExpanded = !itemData.isExpanded
        // Rows are matched with ==. If there is no list yet or the row is not found (index -1),
        // nothing is emitted. Toggling the row at index 3 sets expandedPosition to 3.
        pageData.value?.indexOfFirst { it == itemData }?.takeIf { it != -1 }?.let {
            expandedPosition.value = it
        }
    }

    /**
     * Adapts a resource to header data for Transformations.map. Any non-success status returns
     * null, which clears the header.
     */
    private object HeaderDataMapper : Function<Resource<NutritionResearchResponse>, NutritionResearchHeaderData> {
        override fun apply(input: Resource<NutritionResearchResponse>): NutritionResearchHeaderData? {
            return if (input.status == Resource.Status.SUCCESS)
                input.data?.headerData
            else null
        }
    }
}
