/*
 * Gson model for a reply that says whether to show a popup and carries its model; ResponseWrapper
 * matches a JSON body whose data sits under the response key.
 */
package f.c.a.k0.network

import com.application.zomato.privolia.syrorex.network.SyroRexModelPopupModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.userModals.BaseResponse

class SyroRexPopupData(

    @SerializedName("show_popup")
    @Expose val showPopup: Boolean? = null,

    @SerializedName("popup_model")
    @Expose
    val popupModel: SyroRexModelPopupModel? = null
) : BaseResponse() {

    companion object {

        class ResponseWrapper {

            @SerializedName("response")
            @Expose
            var response: SyroRexPopupData? = null
                private set
        }
    }
}
