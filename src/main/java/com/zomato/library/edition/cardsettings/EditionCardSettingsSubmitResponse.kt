/*
 * Form-post response that may also carry verification_data, parsed into verificationModel and left
 * null when the key is absent.
 */
package com.zomato.library.edition.cardsettings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.library.edition.misc.models.EditionPhoneVerificationModel

open class EditionCardSettingsSubmitResponse(
    @Expose @SerializedName("verification_data") val verificationModel: EditionPhoneVerificationModel? = null
) : EditionGenericFormPostResponse() {
}
