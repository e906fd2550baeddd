/*
 * Implements ReferCompanyDataSource on top of ReferCompanyApi. Each method enqueues its Retrofit
 * call and wraps the caller's Callback in a small adapter. The adapter forwards the SDK
 * RetrofitCallback's onError and onSuccess to onFailure and onSuccess. The two adapters differ
 * only in the response type they accept, and neither keeps any state beyond the wrapped callback.
 */
package refer.company.data

import app.network.Callback
import com.library.tonguestun.faworderingsdk.network.RetrofitCallback
import com.library.tonguestun.faworderingsdk.refercompany.persistence.ReferCompanyBenefitResponse
import com.library.tonguestun.faworderingsdk.refercompany.persistence.ReferCompanySubmitRequestBody
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse

class ReferCompanyDataSourceImpl(private val api: ReferCompanyApi)
    : ReferCompanyDataSource{
    
    override fun submitReferral(requestBody: ReferCompanySubmitRequestBody, callback: Callback<in DataMessageResponse>) {
        // The call is asynchronous: the method returns at once and the result arrives through
        // SubmitCallback.
        api.submitReferral(requestBody).enqueue(SubmitCallback(callback))
    }

    override fun fetchBenefits(callback: Callback<in ReferCompanyBenefitResponse>) {
        // The call is asynchronous as well; the fetched benefits reach the caller only through
        // BenefitCallback.
        api.fetchBenefits().enqueue(BenefitCallback(callback))
    }

    /**
     * The in-projected parameter lets a Callback<Any> such as ReferCompanySubmitCallback be
     * wrapped directly.
     */
    internal class SubmitCallback(private val callback: Callback<in DataMessageResponse>) : RetrofitCallback<DataMessageResponse>() {
        override fun onError(e: Throwable?) {
            callback.onFailure(e)
        }

        override fun onSuccess(response: DataMessageResponse) {
            callback.onSuccess(response)
        }
    }

    /**
     * The in-projection likewise lets ReferCompanyBenefitCallback, a Callback<Any>, receive the
     * typed benefits response.
     */
    internal class BenefitCallback(private val callback: Callback<in ReferCompanyBenefitResponse>) : RetrofitCallback<ReferCompanyBenefitResponse>() {
        override fun onError(e: Throwable?) {
            callback.onFailure(e)
        }

        override fun onSuccess(response: ReferCompanyBenefitResponse) {
            callback.onSuccess(response)
        }
    }
    
}
