/*
 * Looks up the list item at an adapter position, or null when there is none.
 */
package ordering.decor

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface ItemFetcher {
    fun fetchItem(pos: Int): UniversalRvData?
}
