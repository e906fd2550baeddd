/*
 * Pairs a topics source with the LiveData that holds the state of the latest topics fetch for its
 * observers.
 */
package f.a.b.a.support.viewmodel

import androidx.lifecycle.MutableLiveData
import app.support.service.SupportTopicsSource
import app.support.model.SupportTopicsResponse
import com.zomato.commons.network.Resource

class SupportRepository(val supportDataFetcher: SupportTopicsSource) {
    val responseLiveData = MutableLiveData<Resource<SupportTopicsResponse>>()
}
