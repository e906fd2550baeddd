/*
 * Gson model of the blocker link; only is_cancellable 1 makes isCancellable true, so 0, 2 or a
 * missing key mean false.
 */
package app.blocker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CancellableLink {
    @SerializedName("type") @Expose private val type: String = ""
    @SerializedName("link") @Expose val link: String = ""
    @SerializedName("is_cancellable") @Expose private val cancellable: Int = 0
    val isCancellable: Boolean
        get() = cancellable == 1
}
