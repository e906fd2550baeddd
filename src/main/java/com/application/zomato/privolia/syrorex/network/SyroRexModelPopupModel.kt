/*
 * Describes a whole confirmation popup: a header, a notice, the content container and its buttons,
 * each read by Gson from its model_ key. It is Serializable so it can be stored in fragment
 * arguments.
 */
package com.application.zomato.privolia.syrorex.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class SyroRexModelPopupModel : Serializable {
    @SerializedName("model_header")
    @Expose
    val modelTitle: TextData? = null

    @SerializedName("model_notice")
    @Expose
    val notice: TextData? = null

    @SerializedName("model_content")
    @Expose
    val modelContent: SyroRexModelPopupContentContainer? = null

    /**
     * Null, not an empty list, when the JSON has no model_action key.
     */
    @SerializedName("model_action")
    @Expose
    val actions: List<ButtonData>? = null
}
