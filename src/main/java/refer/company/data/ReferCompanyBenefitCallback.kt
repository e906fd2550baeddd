/*
 * Stores the outcome of a benefits fetch in the repository's benefitLiveData as a Resource, so
 * observers see either an error message or the response.
 */
package refer.company.data

import app.network.Callback
import com.library.tonguestun.faworderingsdk.refercompany.persistence.ReferCompanyBenefitResponse
import com.zomato.commons.network.Resource

internal class ReferCompanyBenefitCallback(private val repository: ReferCompanyRepository) : Callback<Any> {

    override fun onFailure(e: Throwable?) {
        // A null throwable or message becomes an empty string, so the error Resource is always
        // built with a non-null message.
        repository.benefitLiveData.value = Resource.error(e?.message ?: "")
    }

    override fun onSuccess(response: Any) {
        // This unchecked cast throws ClassCastException when the response is any other type.
        repository.benefitLiveData.value = Resource.success((response as ReferCompanyBenefitResponse))
    }
}
