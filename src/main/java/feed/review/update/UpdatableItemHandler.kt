/*
 * Exposes update payloads and applies one to a list item, reporting whether it matched.
 */
package feed.review.update

import androidx.lifecycle.LiveData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface UpdatableItemHandler {
    fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean
    val updateItemEvent: LiveData<Any>
}
