/*
 * Declares what the product page's UI reads and calls: live streams for the overlay, header,
 * carousel, sticky text snippet and page rows, plus a one-off read of the store meta data that can
 * be null. Actions flow back through checkout taps, variant changes and a channel of accordion
 * expand events.
 */
package app.nutrition.product.ui

import androidx.lifecycle.LiveData
import app.ordering.base.NutritionBaseInteraction
import app.ui.accordion.type3.AccordionSnippetType3View.Type3Interaction
import com.library.zomato.ordering.nutrition.helpers.AccordionSnippetViewActionData
import com.library.zomato.ordering.nutrition.models.NutritionStoreMetaData
import com.library.zomato.ordering.restaurant.data.CarouselEntity
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionHeaderContainer
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.channels.Channel

interface NutritionProductContract : Type3Interaction, NutritionBaseInteraction {
    fun getOverlayData(): LiveData<NitroOverlayData>
    fun getHeaderData(): LiveData<NutritionHeaderContainer>
    fun getNutritionMetaData(): NutritionStoreMetaData?
    fun getCarouselData(): LiveData<List<CarouselEntity>>
    fun getTextSnippetData(): LiveData<ZTextSnippetType7Data>
    fun onCheckoutTap()
    fun getActionChannel(): Channel<AccordionSnippetViewActionData>
    /**
     * Either argument may be null, and a null one is left out of the request.
     */
    fun onVariantChanged(variantId: Int?, postbackData: String?)
    fun getPageDataLD(): LiveData<List<UniversalRvData>>
}
