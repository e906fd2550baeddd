/*
 * Stores the outcome of a referral submit in the repository's submitLiveData as an error or
 * success Resource.
 */
package refer.company.data

import app.network.Callback
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse
import com.zomato.commons.network.Resource

internal class ReferCompanySubmitCallback(private val repository: ReferCompanyRepository) : Callback<Any> {

    override fun onFailure(e: Throwable?) {
        // A missing throwable or message becomes an empty error string.
        repository.submitLiveData.value = Resource.error(e?.message ?: "")
    }

    override fun onSuccess(response: Any) {
        // This cast throws ClassCastException when the response is not a DataMessageResponse.
        repository.submitLiveData.value = Resource.success((response as DataMessageResponse))
    }
}
