/*
 * A data fetcher whose results arrive as LiveData of a Resource wrapping the generic home list
 * response.
 */
package snippet.header.contract

import androidx.lifecycle.LiveData
import com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.network.Resource

interface HomeListSource : DataFetcher {
    fun getResponseLiveData(): LiveData<Resource<HomeListGenericResponse>>
}
