package app.ordering.base

import androidx.lifecycle.LiveData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * What every nutrition page's view model offers its screen: review events (follow, like, comment)
 * as update payloads, and the check that applies a payload to a list item in place.
 */
interface NutritionBaseInteraction {
    fun getUpdateItemEvent(): LiveData<Any>
    fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean
}
