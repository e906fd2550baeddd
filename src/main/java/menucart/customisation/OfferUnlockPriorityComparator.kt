/*
 * Orders offer unlock popups by ascending priority, lowest first; a null entry throws
 * NullPointerException.
 */
package menucart.customisation

import com.library.zomato.ordering.menucart.viewmodels.OfferUnlockPopupData

class OfferUnlockPriorityComparator : Comparator<OfferUnlockPopupData?> {
    override fun compare(tab1: OfferUnlockPopupData?, tab2: OfferUnlockPopupData?): Int {
        return compareValues(tab1!!.priority, tab2!!.priority)
    }
}
