/*
 * Implements ContactSupport by posting the message through SupportService and adapting the
 * Retrofit result to the app's Callback.
 */
package app.support.service

import app.network.Callback
import com.library.tonguestun.faworderingsdk.network.RetrofitCallback
import com.library.tonguestun.faworderingsdk.support.api.models.ContactSupportRequestBody
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse

internal class ContactSupportRepository(private val service: SupportService) : ContactSupport {

    /**
     * Forwards a Retrofit error to onFailure and a successful body to onSuccess.
     */
    class ContactSupportCallback(private val callback: Callback<DataMessageResponse>) :
        RetrofitCallback<DataMessageResponse>() {

        override fun onError(t: Throwable) = callback.onFailure(t)

        override fun onSuccess(response: DataMessageResponse) = callback.onSuccess(response)
    }

    override fun sendContactRequest(
        name: String?,
        email: String?,
        message: String?,
        callback: Callback<DataMessageResponse>
    ) {
        // Wraps the three values in a request body and runs the call asynchronously with enqueue,
        // so the method returns before any reply arrives.
        service.postContactRequest(ContactSupportRequestBody(name, email, message))
            .enqueue(ContactSupportCallback(callback))
    }
}
