/*
 * Declares the basic tab operations for a menu tab: menu state, refreshing, retrying loads,
 * selecting items, the tab's items and the loader flag.
 */
package menucart.customisation

import androidx.lifecycle.LiveData
import app.analytics5.ConsumableEvent
import app.menu.curation.MenuRvDataProvider
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface MenuTabBaseContract {
    val menuState: app.menu.curation.MenuDataBuilder
    fun refresh2()
    val updateItemEvent: LiveData<Any?>
    fun onItemSelected(id: String)
    fun retryLoad()
    fun getTabItems(): LiveData<ConsumableEvent<List<UniversalRvData>>>
    fun getTabProvider(): MenuViewModel
    val showLoader: androidx.lifecycle.MutableLiveData<Boolean>
}
