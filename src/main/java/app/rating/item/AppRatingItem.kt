/*
 * A list item view model over FWZListItemData that carries an optional listener for selection
 * callbacks.
 */
package app.rating.item

import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.recyclerview.zlist.FWZListItemData

class AppRatingItem(val listener: Listener? = null) : BaseItemViewModel<FWZListItemData>() {

    interface Listener{
        fun onSelected(data: Any?)
    }

}
