/*
 * Maps a product resource to its carousel media items; loading and error states, and a successful
 * response without items, map to null.
 */
package app.nutrition.product.ui

import androidx.arch.core.util.Function
import com.library.zomato.ordering.restaurant.data.CarouselEntity
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.pages.productAndResearch.product.NutritionProductResponse

object MediaItemsMapper : Function<Resource<NutritionProductResponse>, List<CarouselEntity>> {
    override fun apply(resource: Resource<NutritionProductResponse>): List<CarouselEntity>? {
        return if (resource.status == Resource.Status.SUCCESS) resource.data?.mediaItems else null
    }
}
