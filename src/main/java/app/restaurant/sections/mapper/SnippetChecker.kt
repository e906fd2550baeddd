/*
 * Decides whether a restaurant section is a RES_GENERIC_SNIPPET whose first item carries the
 * image_text_snippet_type_33 snippet type.
 */
package app.restaurant.sections.mapper

import com.application.zomato.newRestaurant.models.data.v14.RestaurantSnippetResponseDataWrapper
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import f.j.b.f.h.a.um

class SnippetChecker {
    companion object {
        fun isGenericImageTextSnippet(sectionModel: RestaurantSectionModel?): Boolean {
            // A null sectionModel fails this comparison, so it returns false without reading any
            // items.
            return if (sectionModel?.sectionType == "RES_GENERIC_SNIPPET") {
                // Only the item at index 0 is checked, so the other items never change the result.
                val firstItem = um.J1(sectionModel.sectionItems, 0)
                // An item that is not a RestaurantSectionSingleItemData gives a null type, which
                // makes the result false.
                val snippetType = firstItem?.let { item ->
                    ((item as? RestaurantSectionSingleItemData<*>)?.data as RestaurantSnippetResponseDataWrapper?)?.snippetType?.snippetType
                }
                snippetType == "image_text_snippet_type_33"
            } else {
                false
            }
        }
    }
}
