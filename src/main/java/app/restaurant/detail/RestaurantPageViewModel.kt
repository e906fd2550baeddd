package app.restaurant.detail

import androidx.lifecycle.LiveData
import app.restaurant.api.RestaurantApiService
import app.restaurant.merchantpost.ApiServiceHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import androidx.lifecycle.ViewModel as d0
import androidx.lifecycle.MutableLiveData as t
import restaurant.knowmore.RestaurantKnowMoreDisplayData

/**
 * The repository is built at construction, one per view model; items is a plain, unobserved list.
 */
class RestaurantPageViewModel : d0() {
    val repository = ApiServiceHolder(RetrofitHelper.createService(RestaurantApiService::class.java))
    val items: MutableList<UniversalRvData> = ArrayList()
    /**
     * The mutable state stays private and is exposed read-only as LiveData, so only this class can
     * post values.
     */
    private val mutableState = t<RestaurantKnowMoreDisplayData>()
    val state: LiveData<RestaurantKnowMoreDisplayData>
        get() = mutableState
}
