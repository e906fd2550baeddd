package user.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model of the texts shown after the user declines the rating prompt: a title and the two
 * button labels; all fields nullable.
 */
class AppRatingPromptTexts {
    @SerializedName("title")
    @Expose
    val title: String? = null

    @SerializedName("positive_button_text")
    @Expose
    val positiveButtonText: String? = null

    @SerializedName("negative_button_text")
    @Expose
    val negativeButtonText: String? = null
}

/** The "no" choice of a confirmation dialog carries the same texts. */
typealias ConfirmationOption = AppRatingPromptTexts
