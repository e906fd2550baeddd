/*
 * Row view model over AppRatingRvData; the optional listener receives the row's primary, secondary
 * and dismiss actions.
 */
package ordering.apprating

import app.ui.listing.BaseItemViewModel
import com.library.tonguestun.faworderingsdk.orderstatus.rv.items.apprating.AppRatingRvData

class AppRatingItem(val listener: Listener? = null) : BaseItemViewModel<AppRatingRvData>() {

    interface Listener {
        fun onPrimaryAction()
        fun onSecondaryAction()
        fun onDismiss()
    }

}
