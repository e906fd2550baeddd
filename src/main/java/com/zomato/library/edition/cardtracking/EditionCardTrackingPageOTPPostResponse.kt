/*
 * Gson model of the OTP post response, adding an optional bottom sheet to the generic form
 * response.
 */
package com.zomato.library.edition.cardtracking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionGenericFormPostResponse
import com.zomato.library.edition.misc.models.EditionGenericListResponse

class EditionCardTrackingPageOTPPostResponse : EditionGenericFormPostResponse() {

    /**
     * The private setter leaves filling it to Gson; it is passed to the dashboard intent.
     */
    @Expose
    @SerializedName("bottom_sheet")
    var bottomSheetData: EditionGenericListResponse? = null
        private set
}
