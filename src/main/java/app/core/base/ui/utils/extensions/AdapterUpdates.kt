package app.core.base.ui.utils.extensions

import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Offers the payload to every item of the list; each item that the check reports as changed is
 * rebound with the payload.
 */
fun UniversalAdapter.updateItems(payload: Any, shouldUpdateItem: (UniversalRvData, Any) -> Boolean) {
    getItems().forEachIndexed { index, item ->
        if (shouldUpdateItem(item, payload)) {
            notifyItemChanged(index, payload)
        }
    }
}
