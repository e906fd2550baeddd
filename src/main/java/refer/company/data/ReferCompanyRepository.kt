/*
 * Holds the shared observable state of the referral flow: benefit fetch results, form field data
 * and the submit result. It also keeps the data source that performs the fetches.
 */
package refer.company.data

import androidx.lifecycle.MutableLiveData
import com.library.tonguestun.faworderingsdk.refercompany.persistence.FwFormDataContainer
import com.library.tonguestun.faworderingsdk.refercompany.persistence.ReferCompanyBenefitResponse
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse
import com.zomato.commons.network.Resource

class ReferCompanyRepository(val dataFetcher: ReferCompanyDataSource){
    
    /**
     * Written by ReferCompanyBenefitCallback; it holds no value until the first fetch completes.
     */
    val benefitLiveData = MutableLiveData<Resource<ReferCompanyBenefitResponse>>()
    
    val formDataLiveData = MutableLiveData<MutableList<FwFormDataContainer>>()
    
    /**
     * Written by ReferCompanySubmitCallback; it holds no value until a submit completes.
     */
    val submitLiveData = MutableLiveData<Resource<DataMessageResponse>>()
    
}
