/*
 * Gson model of profile extras: a list of keyed confirmation alerts and optional change-email
 * data, each null when missing from the JSON.
 */
package user.profile.model.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.tonguestun.faworderingsdk.personalinfo.models.ChangeEmailContainer

class UserProfileData {

    @Expose
    @SerializedName("action_confirmation_alert_info")
    val actionConfirmationAlertInfo: List<ActionConfirmationAlertInfo>? = null

    @Expose
    @SerializedName("change_email_data")
    val changeEmailData: ChangeEmailContainer? = null

}
