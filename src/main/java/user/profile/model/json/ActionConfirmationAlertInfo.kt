/*
 * Gson model pairing a string key with ActionConfirmationData; UserProfileData holds a list of
 * these.
 */
package user.profile.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.user.models.userprofile.ActionConfirmationData

class ActionConfirmationAlertInfo {

    @Expose
    @SerializedName("key")
    val key: String? = null

    @Expose
    @SerializedName("data")
    val data: ActionConfirmationData? = null

}
