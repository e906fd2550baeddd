/*
 * Holds the state of the ticket cancel screen: the optional action data, an overlay object, a
 * Retrofit service and three LiveData streams. TicketCancelCallback writes the cancel result into
 * cancelResultLiveData.
 */
package app.galvotro.ticket.viewmodel

import com.application.zomato.galvotro.v2.data.TicketCancelActionData
import com.application.zomato.galvotro.v2.data.ZLTicketCancelResponseData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.network.galvotro.GalvotroApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TicketCancelViewModel(
    val actionData: TicketCancelActionData? = null
) : ViewModel() {

    val overlayData: NitroOverlayData = NitroOverlayData()
    /**
     * Created once when the view model is constructed, through RetrofitHelper.createService.
     */
    val cancelService: GalvotroApi = RetrofitHelper.createService(GalvotroApi::class.java)
    val overlayLiveData = MutableLiveData<NitroOverlayData>()
    val itemsLiveData = MutableLiveData<List<UniversalRvData>>()
    val cancelResultLiveData = MutableLiveData<Resource<ZLTicketCancelResponseData>>()

}
