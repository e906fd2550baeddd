/*
 * Declares what an order summary view model exposes: a fetch trigger plus separate LiveData
 * streams for the bottom button, navigation header, list rows and overlay. A null button value
 * makes SummaryButtonObserver hide the button.
 */
package app.order.summary.viewmodel

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.home.quickLinks.data.NavigationHeaderData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface OrderSummaryContract {

    fun fetchData()

    fun getButtonLiveData(): LiveData<ButtonData?>

    fun getHeaderData(): LiveData<NavigationHeaderData>

    fun getPageDataLD(): LiveData<List<UniversalRvData>>

    fun getOverlayLiveData(): LiveData<NitroOverlayData?>
}
