package app.home.controls

import androidx.lifecycle.MutableLiveData
import app.home.data2.HomeResponse2
import com.application.zomato.tabbed.home.HomeRepo
import com.zomato.commons.network.Resource

class HomeRepoProvider {
    companion object {
        @JvmField
        var repository: HomeRepo? = null

        /**
         * Creates the repository lazily on first call and reuses it afterwards; there is no
         * locking.
         */
        fun getRepository(): HomeRepo {
            repository = repository ?: HomeRepo(HomeDataRepository())
            return repository as HomeRepo
        }

        /** The home response that the home screen shows, posted to by the location manager. */
        @JvmStatic
        fun getInstance(): MutableLiveData<Resource<HomeResponse2>> = getRepository().homeLiveData
    }
}
