/*
 * Holds the two LiveData streams the redeem callbacks post into: responseLiveData from
 * RedeemResponseCallback and postResponseLiveData from RedeemPostCallback.
 */
package edition.redeem.observers

import androidx.lifecycle.MutableLiveData
import app.edition.router.EditionApi
import com.zomato.commons.network.Resource
import com.zomato.library.edition.redeem.EditionRedeemPostResponse
import com.zomato.library.edition.redeem.EditionRedeemResponse

class RedeemViewModel(val service: EditionApi) {
    val responseLiveData: MutableLiveData<Resource<EditionRedeemResponse>> = MutableLiveData()
    val postResponseLiveData: MutableLiveData<Resource<EditionRedeemPostResponse>> = MutableLiveData()
}
