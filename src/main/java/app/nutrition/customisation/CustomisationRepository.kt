/*
 * A suspending data source for the customisation sheet. One call turns sheet data into list rows,
 * and the other returns a quantity for a menu item at a given index.
 */
package app.nutrition.customisation

import com.library.zomato.ordering.nutrition.models.NutritionMenuItem
import com.zomato.library.nutrition.pages.customisation.NutritionCustomisationSheetData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface CustomisationRepository {

    suspend fun buildCustomisationItems(
        data: NutritionCustomisationSheetData
    ): List<UniversalRvData>

    suspend fun fetchUpdatedQuantity(
        index: Int,
        item: NutritionMenuItem
    ): Int
}
