/*
 * Runnable that replaces the adapter's items with the posted list. A null list leaves the current
 * items in place.
 */
package app.fw.capture

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ItemsUpdateRunnable(private val owner: ItemsObserver<*>,
                          private val items: List<UniversalRvData>?) : Runnable {
    override fun run() {
        items?.let {
            owner.fragment.adapter.setItems(it)
        }
    }
}
