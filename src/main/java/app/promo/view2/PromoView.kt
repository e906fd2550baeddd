/*
 * Contract for a holder that can refresh and exposes the recycler rows as mutable LiveData.
 */
package app.promo.view2

import androidx.lifecycle.MutableLiveData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface PromoView {
    fun refresh()
    fun getRvItems(): MutableLiveData<List<UniversalRvData>>
}
