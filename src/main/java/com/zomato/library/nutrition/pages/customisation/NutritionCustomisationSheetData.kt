/*
 * Serializable input for the customisation sheet, keyed by skuId, with optional store metadata and
 * a page type. The original and copy menu items start as empty items and are assigned after
 * construction. They sit outside the data-class equals and copy.
 */
package com.zomato.library.nutrition.pages.customisation

import com.library.zomato.ordering.nutrition.models.NutritionMenuItem
import com.library.zomato.ordering.nutrition.models.NutritionStoreMetaData
import com.zomato.ui.lib.organisms.BaseTrackingData
import java.io.Serializable

data class NutritionCustomisationSheetData(
        val skuId: Int,
        val metadata: NutritionStoreMetaData? = null,
        var pageType: Int = 0,
        val pageTypeData: Any? = null
) : BaseTrackingData(), Serializable {
    var originalMenuItem: NutritionMenuItem = NutritionMenuItem()
    var copyMenuItem: NutritionMenuItem = NutritionMenuItem()
}
