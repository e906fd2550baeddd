/*
 * Gson model of a confirmation dialog, holding its title, button labels and yes and no options,
 * parsed from snake_case keys.
 */
package user.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ConfirmationDialogData {
    /**
     * The field is private with no getter, so Gson can fill displayAt but Kotlin callers cannot
     * read it.
     */
    @SerializedName("display_at")
    @Expose
    private val displayAt: String? = null

    @SerializedName("title")
    @Expose
    val title: String? = null

    @SerializedName("yes_button_text")
    @Expose
    val yesButtonText: String? = null

    @SerializedName("no_button_text")
    @Expose
    val noButtonText: String? = null

    @SerializedName("yes")
    @Expose
    val yes: ConfirmationOptionText? = null

    @SerializedName("no")
    @Expose
    val no: ConfirmationOption? = null
}
