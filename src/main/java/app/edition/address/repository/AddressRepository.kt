/*
 * Holds the shared state for the address screen: one API service and two LiveData holders, one for
 * the loaded page and one for the save result. Callbacks write into them and the view model
 * derives everything it exposes from them.
 */
package app.edition.address.repository

import app.edition.router.EditionApi
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.address.models.EditionAddressPostResponse
import com.zomato.library.edition.address.models.EditionAddressResponse
import androidx.lifecycle.MutableLiveData

internal class AddressRepository {

    val api: EditionApi = RetrofitHelper.createService(EditionApi::class.java)

    val addressLiveData = MutableLiveData<Resource<EditionAddressResponse>>()

    val addressPostLiveData = MutableLiveData<Resource<EditionAddressPostResponse>>()

}
