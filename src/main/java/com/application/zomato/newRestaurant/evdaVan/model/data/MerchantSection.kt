/*
 * Holds a merchant's accept/reject section, parsed by Gson from the serialized names shown: the
 * two button labels, a warning text, and for each button an optional DialogData.
 * EvdaVanActivity.showDialog reads a DialogData's title, description and button labels to build
 * its confirmation dialog.
 */
package com.application.zomato.newRestaurant.evdaVan.model.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MerchantSection : Serializable {
    @SerializedName("button_accept_dialog")
    @Expose
    var acceptButtonDialogData: DialogData? = null

    /**
     * Gson can call the no-arg constructor, so a key missing from the JSON leaves these text
     * fields at their empty-string default.
     */
    @SerializedName("button_accept_text")
    @Expose
    var acceptButtonText = ""

    @SerializedName("button_reject_dialog")
    @Expose
    var rejectButtonDialog: DialogData? = null

    @SerializedName("button_reject_text")
    @Expose
    var rejectButtonText = ""

    @SerializedName("warning_text")
    @Expose
    var warningText = ""

    /**
     * Dialog texts for one button, all nullable, passed as-is into ZCustomDialog.Builder.
     */
    class DialogData : Serializable {
        @SerializedName("description")
        @Expose
        var description: String? = null

        @SerializedName("negative_button_text")
        @Expose
        var negativeButtonText: String? = null

        @SerializedName("positive_button_text")
        @Expose
        var positiveButtonText: String? = null

        @SerializedName("title")
        @Expose
        var title: String? = null
    }
}
