/*
 * Sends a contact-support message made of name, email and text, and reports the server reply
 * through the callback.
 */
package app.support.service

import app.network.Callback
import com.library.tonguestun.faworderingsdk.support.api.models.DataMessageResponse

interface ContactSupport {
    fun sendContactRequest(name: String?, email: String?, message: String?, callback: Callback<DataMessageResponse>)
}
