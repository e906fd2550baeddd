package app.ordering.sdk.core.promo.contract

import androidx.lifecycle.MutableLiveData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The promo list screen's model: its rows, and the load that fills them.
 */
interface PromoListContract {
    val promoList: MutableLiveData<List<UniversalRvData?>?>

    fun loadPromoCodes()
}
