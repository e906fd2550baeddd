package app.shared.recycler.support.helpers.adapters

import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Rebinds, with [payload], every item that [matcher] picks (it is given the item and the payload),
 * so only those rows redraw their changed part.
 */
fun UniversalAdapter.notifyItemWithPayload(payload: Any, matcher: (UniversalRvData, Any) -> Boolean) {
    items.forEachIndexed { index, item ->
        if (matcher(item, payload)) {
            notifyItemChanged(index, payload)
        }
    }
}
