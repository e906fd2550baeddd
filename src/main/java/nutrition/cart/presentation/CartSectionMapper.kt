package nutrition.cart.presentation

import com.library.zomato.ordering.nutrition.models.NutritionStoreMetaData
import com.zomato.library.nutrition.pages.cart.data.NutritionCartHeaderData
import com.zomato.library.nutrition.pages.cart.data.NutritionCartSection
import com.zomato.library.nutrition.pages.cart.domain.NutritionCartHeaderViewData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Maps cart sections into ordered [UniversalRvData] items for RecyclerView,
 * and builds the cart header view data.
 */
interface CartSectionMapper {
    /**
     * Returns null when data is null; otherwise returns header view data whose location and
     * delivery parts may each be null.
     */
    fun buildHeader(data: NutritionCartHeaderData?): NutritionCartHeaderViewData?

    fun buildCartItems(
        sections: List<NutritionCartSection>?,
        storeMeta: NutritionStoreMetaData?,
        availableZCredits: Float
    ): List<UniversalRvData>
}
