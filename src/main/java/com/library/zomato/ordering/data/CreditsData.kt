/*
 * Holds credits data: an Int selection flag, a title and an apply popup object.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData

class CreditsData {
    @Expose
    @SerializedName("is_selected")
    var isSelected: Int? = null
        /**
         * Private setters keep these properties read-only outside the class; Gson fills them by
         * writing the fields directly.
         */
        private set

    @Expose
    @SerializedName("title")
    var title: TextData? = null
        private set

    @Expose
    @SerializedName("apply_popup_obj")
    var applyPopupObj: PopupObject? = null
        private set
}
