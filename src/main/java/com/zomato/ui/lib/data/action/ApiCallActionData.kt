/*
 * Describes an API call action, with url, postback params, body and follow-up actions for success
 * and failure, and can run itself. perform wraps the result handler in a callback, keeps it in the
 * shared synchronized companion set and hands itself to ApiCallHandler. When the reply comes, the
 * callback removes itself from the set and reports true or false.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.location.ApiCallHandler
import app.network.Callback
import java.util.Collections

open class ApiCallActionData(
        @SerializedName("url")
        @Expose
        val url: String? = null,
        @SerializedName("postback_params")
        @Expose
        val postParams: String? = null,
        @SerializedName("post_body")
        @Expose
        val postBody: String? = null,
        @SerializedName("success_action")
        @Expose
        val successAction: ActionItemData? = null,
        @SerializedName("failure_action")
        @Expose
        val failureAction: ActionItemData? = null
): ActionData {

    /**
     * Sends the call and reports whether it succeeded. The handler keeps its callback weakly, so
     * the callback stays in [pending] until the reply comes.
     */
    fun perform(onResult: (Boolean) -> Unit, postToorgs: Boolean) {
        val callback = object : Callback<Any> {
            override fun onSuccess(t: Any) {
                // Removing before calling onResult means the set lets go of the callback even if
                // onResult throws.
                pending.remove(this)
                onResult(true)
            }

            override fun onFailure(t: Throwable?) {
                pending.remove(this)
                onResult(false)
            }
        }
        pending.add(callback)
        ApiCallHandler.callApi(this, callback, postToorgs)
    }

    companion object {
        private val pending: MutableSet<Callback<Any>> = Collections.synchronizedSet(HashSet())
    }
}
