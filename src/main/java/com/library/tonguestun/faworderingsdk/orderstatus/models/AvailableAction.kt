/*
 * Carries one action offered on an order: its name, a button label and an info text, each read
 * from JSON and null when absent.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AvailableAction : Serializable {

    @Expose
    @SerializedName("button_text")
    val buttonText: String? = null

    @Expose
    @SerializedName("info_text")
    val infoText: String? = null

    @Expose
    @SerializedName("name")
    val name: String? = null

}
