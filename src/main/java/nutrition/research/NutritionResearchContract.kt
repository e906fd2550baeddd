/*
 * Declares what the nutrition research screen reads from its view model: header, row and overlay
 * streams, the index of the last toggled expandable text, a fetch trigger and a toggle callback.
 */
package nutrition.research

import androidx.lifecycle.LiveData
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionResearchHeaderData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface NutritionResearchContract {

    fun fetchData()

    val headerData: LiveData<NutritionResearchHeaderData>

    val pageDataLD: LiveData<List<UniversalRvData>>

    /**
     * In NutritionResearchViewModel, this emits the list index of a text snippet whose expanded
     * state was just toggled.
     */
    fun getExpandedPosition(): LiveData<Int>

    fun getOverlayLiveData(): LiveData<NitroOverlayData>

    fun onExpandableTextClicked(itemData: ZTextSnippetType6Data?)
}
