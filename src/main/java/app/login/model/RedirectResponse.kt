/*
 * Base login reply plus the redirect_to target, which only Gson can set.
 */
package app.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RedirectResponse : BaseResponse() {
    @SerializedName("redirect_to")
    @Expose
    var redirectTo: String? = null
        private set
}
