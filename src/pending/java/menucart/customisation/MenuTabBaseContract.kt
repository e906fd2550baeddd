package menucart.customisation

import androidx.lifecycle.LiveData
import app.analytics5.ConsumableEvent
import app.menu.curation.MenuRvDataProvider
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Contract a menu tab screen binds to; each getter exposes an observable stream the view
 * subscribes to.
 */
interface MenuTabBaseContract {
    fun getMenuState(): MenuRvDataProvider
    fun refresh2()
    fun getUpdateItemEvent(): LiveData<Any>
    fun onItemSelected(id: String)
    fun retryLoad()
    fun getTabItems(): LiveData<ConsumableEvent<List<UniversalRvData>>>
    fun getTabProvider(): MenuViewModel
    fun getShowLoader(): androidx.lifecycle.MutableLiveData<Boolean>
}
