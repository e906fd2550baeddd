/*
 * Matches only carousel gallery items: returns true for ZCarouselGalleryRvData and false for any
 * other item, ignoring the payload.
 */
package com.library.zomato.ordering.nutrition.helpers

import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

object NutritionHomeAndSearchViewHelperNotifyCarouselGalleryMediaSnippetToPauseClosure : Function2<UniversalRvData, Any, Boolean> {
    override fun invoke(item: UniversalRvData, payload: Any): Boolean {
        if (item is ZCarouselGalleryRvData) {
            return true
        }
        return false
    }
}
