/*
 * Holds the JSON for a generic list screen. It has its items plus optional submit, skip and close
 * buttons, a location popup, an alert popup and footers.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.library.edition.misc.interfaces.EditionBaseResponse
import com.zomato.library.edition.options.EditionRequestLocationModel
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Open, so other responses can extend it. Its base-response fields are final, so subclasses cannot
 * override them.
 */
open class EditionGenericListResponse : EditionBaseResponse, Serializable {

    @SerializedName("status")
    @Expose
    final override var status: String? = null
        /**
         * Every setter in this class is private, so Gson fills the fields by writing them through
         * reflection and other code can only read them.
         */
        private set

    @SerializedName("message")
    @Expose
    final override var message: String? = null
        private set

    /**
     * Any one of the keys "items", "data" or "card_sections" fills this list. Each element is a
     * TypeData from EditionGenericListDeserializer.
     */
    @SerializedName(value = "items", alternate = ["data", "card_sections"])
    @Expose
    var items: List<TypeData>? = null
        private set

    /**
     * The "header" key fills pageTitle, matching the name used by the form response.
     */
    @SerializedName("header")
    @Expose
    final override var pageTitle: TextData? = null
        private set

    @SerializedName("submit")
    @Expose
    var submitButtonData: EditionButtonData? = null
        private set

    @SerializedName("skip")
    @Expose
    var skipButtonData: EditionButtonData? = null
        private set

    /**
     * Reads the JSON key "cross", not "close".
     */
    @SerializedName("cross")
    @Expose
    var closeButton: ButtonData? = null
        private set

    @SerializedName("toolbar_button_right")
    @Expose
    override val toolbarButton: ButtonData? = null

    @SerializedName("location_popup")
    @Expose
    var locationModel: EditionRequestLocationModel? = null
        private set

    @SerializedName("popup")
    @Expose
    var popupDialog: EditionAlertDialogData? = null
        private set

    @SerializedName("footer")
    @Expose
    var footerTextData: EditionTitleBGModel? = null
        private set

    @SerializedName("submit_footer")
    @Expose
    var submitFooterData: TextData? = null
        private set
}
