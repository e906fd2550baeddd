/*
 * Sends a contact-support request and publishes its progress as a loading, success or error
 * resource on one shared LiveData, which observers such as the contact view model watch.
 */
package f.a.b.a.support.contact

import androidx.lifecycle.MutableLiveData
import app.network.Callback
import app.support.service.ContactSupport
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse
import com.zomato.commons.network.Resource

class ContactSupportRepository(private val contactSupportHelper: ContactSupport) {
    /**
     * Shared by every sendMessage call, so each new request overwrites the previous state and only
     * the latest request's status is visible.
     */
    val resultLiveData = MutableLiveData<Resource<DataMessageResponse>>()

    fun sendMessage(categoryName: String?, subCategoryName: String?, message: String?) {
        // Loading is published before the request starts; setting value directly requires the main
        // thread, and so do the callback writes below.
        resultLiveData.value = Resource.loading()
        contactSupportHelper.sendContactRequest(categoryName, subCategoryName, message, object : Callback<DataMessageResponse> {

            override fun onFailure(t: Throwable?) {
                // A null throwable yields an error resource whose message is null.
                resultLiveData.value = Resource.error(t?.message)
            }

            override fun onSuccess(response: DataMessageResponse) {
                response as DataMessageResponse
                resultLiveData.value = Resource.success(response)
            }

        })
    }
}
