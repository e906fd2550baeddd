/*
 * Holds the body of a refund info section: a pre-title, title, subtitle and button. Each is read
 * from its snake_case JSON key and may be null.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

class CancelMembershipRefundInfoBody(
    @Expose
    @SerializedName("title")
    val title : TextData?,
    @Expose@SerializedName("subtitle")
    val subtitle : TextData?,
    @Expose@SerializedName("pre_title")
    val preTitle : TextData?,
    @Expose@SerializedName("button")
    val button : ButtonData?) : Serializable
