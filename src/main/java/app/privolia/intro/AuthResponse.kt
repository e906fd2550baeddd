/*
 * Gson model of the authentication reply that exposes its fields through the AuthLinkProvider
 * properties. The uid becomes title, the access token becomes subtitle and client becomes action
 * text. A null uid or client reads as empty, and the verification flag decides the linked state.
 */
package app.privolia.intro

import app.icons.AuthLinkProvider
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.baseclasses.FwAuthLinkedState

class AuthResponse(
    @Expose
    @SerializedName("phone_verification_required")
    private val phoneVerificationRequired: Int?,

    @Expose
    @SerializedName("access-token")
    private val accessToken: String,

    @Expose
    @SerializedName("client")
    private val client: String?,

    @Expose
    @SerializedName("uid")
    private val uid: String? = null
) : AuthLinkProvider {

    override val title: String
        get() = this.uid.orEmpty()

    override val subtitle: String
        get() = this.accessToken

    override val linkedState: FwAuthLinkedState
        get() {
        // Linked only when the flag is present and exactly 0. Null, 1 or any other value gives
        // FW_NON_LINKED.
        return if (this.phoneVerificationRequired != null && this.phoneVerificationRequired == 0) {
            FwAuthLinkedState.FW_LINKED
        } else {
            FwAuthLinkedState.FW_NON_LINKED
        }
    }

    override val actionText: String
        get() = this.client.orEmpty()

}
