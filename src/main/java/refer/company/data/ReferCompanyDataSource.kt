/*
 * Callback-based interface for the referral network calls; the in-projection accepts callbacks of
 * any supertype, such as the Callback<Any> implementations, for each response type.
 */
package refer.company.data

import app.network.Callback
import com.library.tonguestun.faworderingsdk.refercompany.persistence.ReferCompanyBenefitResponse
import com.library.tonguestun.faworderingsdk.refercompany.persistence.ReferCompanySubmitRequestBody
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse

interface ReferCompanyDataSource{
    
    fun submitReferral(requestBody: ReferCompanySubmitRequestBody,
                       callback: Callback<in DataMessageResponse>)
    
    fun fetchBenefits(callback: Callback<in ReferCompanyBenefitResponse>)
}
