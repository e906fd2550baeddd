/*
 * Footer of a full ticket page with up to two optional buttons.
 */
package com.application.zomato.galvotro.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import java.io.Serializable

/**
 * Keys "button1" and "button2" map to buttonOne and buttonTwo, and missing keys leave null.
 */
data class ZLFullTicketFooter(
    @SerializedName("button1") @Expose val buttonOne: ButtonData? = null,
    @SerializedName("button2") @Expose val buttonTwo: ButtonData? = null
) : Serializable
