/*
 * Holds the refund page item for "BUTTON_ITEM"; its button field is a var, so it can be replaced
 * after parsing.
 */
package com.application.zomato.red.screens.cancelmembership.data

import app.data.typed.RefundItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data
import java.io.Serializable

class RefundInfoButtonItem(
    @Expose
    @SerializedName("type")
    override val type: String?,
    @Expose
    @SerializedName("button")
    var button: ActionSnippetType1Data?
) : RefundItem, Serializable
