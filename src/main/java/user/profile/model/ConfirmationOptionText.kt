/*
 * Gson model used as ConfirmationDialogData's yes option, with a title, subtext and its own yes
 * and no button labels, all nullable.
 */
package user.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConfirmationOptionText {
    @SerializedName("title")
    @Expose
    val title: String? = null

    @SerializedName("subtext")
    @Expose
    val subtext: String? = null

    @SerializedName("yes_button_text")
    @Expose
    val yesButtonText: String? = null

    @SerializedName("no_button_text")
    @Expose
    val noButtonText: String? = null
}
