package com.zomato.library.edition.evlavan

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.radiobutton.RadioButtonData

/**
 * A radio option of an edition form; choosing it may ask for the user's location.
 */
class EditionRadioButtonData : RadioButtonData() {
    @SerializedName("capture_location")
    @Expose
    val shouldCaptureLocation: Boolean? = null
}
