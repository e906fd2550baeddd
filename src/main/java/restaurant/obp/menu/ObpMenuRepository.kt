package restaurant.obp.menu

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.NewRestaurant
import com.zomato.commons.network.Resource

/**
 * Repo to fetch menus for the restaurant.
 */
class ObpMenuRepository(internal val service: MenuApiService) {
    /**
     * The presenter maps this instance when it is constructed. Assigning a new one leaves that
     * mapping on the old instance.
     */
    internal var resourceLiveData = MutableLiveData<Resource<NewRestaurant>>()
}
