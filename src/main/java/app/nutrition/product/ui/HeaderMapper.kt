/*
 * Maps a product resource to its header data, giving null unless the load succeeded, so observers
 * of the mapped stream see null while loading or after an error.
 */
package app.nutrition.product.ui

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductResponse
import com.zomato.library.nutrition.pages.productAndResearch.research.NutritionHeaderContainer

object HeaderMapper : Function<Resource<NutritionProductResponse>, NutritionHeaderContainer> {
    override fun apply(resource: Resource<NutritionProductResponse>): NutritionHeaderContainer? {
        return if (resource.status == Resource.Status.SUCCESS) resource.data?.headerData else null
    }
}
