/*
 * Source of product page data: loadProduct starts a fetch whose progress and result arrive through
 * the product and overlay live data, not through a return value.
 */
package app.nutrition.product.ui

import androidx.lifecycle.LiveData
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductResponse
import com.zomato.ui.android.overlay.NitroOverlayData

interface NutritionProductRepository {
    fun getProductLiveData(): LiveData<Resource<NutritionProductResponse>>
    fun getOverlayLiveData(): LiveData<NitroOverlayData>
    fun loadProduct(variantId: Int?, postbackData: String?)
}
