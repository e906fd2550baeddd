/*
 * Stores each tab-data response on its repository and posts a success only when the body has
 * snippets; otherwise it posts an error.
 */
package gold.history.tabs

import app.network.BaseApiCallback
import app.utils.CollectionUtils
import retrofit2.Call
import retrofit2.Response
import com.zomato.commons.network.Resource

class TabDataCallback(private val repo: TabDataRepository) :
    BaseApiCallback<GenericTabData>() {

    override fun onFailureImpl(call: Call<GenericTabData>, t: Throwable) {
        repo.resourceData.value = Resource.error<GenericTabData>()
    }

    override fun onResponseImpl(
        call: Call<GenericTabData>,
        response: Response<GenericTabData>?
    ) {
        // Overwrites the previous tabData even with null, so it always reflects the latest
        // response.
        repo.tabData = response?.body()
        repo.tabData?.let {
            if (CollectionUtils.isNullOrEmpty(it.snippets))
                // Example: a body with no snippets and the message "No visits" posts an error
                // carrying "No visits", which an empty list shows with sortOrder -1.
                repo.resourceData.value = Resource.error<GenericTabData>(it.errorMessage.message)
            else
                repo.resourceData.value = Resource.success(it)
        } ?: kotlin.run {
            repo.resourceData.value = Resource.error<GenericTabData>()
        }


    }
}
