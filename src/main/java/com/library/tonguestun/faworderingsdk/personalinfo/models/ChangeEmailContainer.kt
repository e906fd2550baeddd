/*
 * A Serializable holder for two form page states that Gson fills from the JSON keys default_state
 * and form_filled_state; each stays null when its key is absent.
 */
package com.library.tonguestun.faworderingsdk.personalinfo.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ChangeEmailContainer : Serializable {
    @SerializedName("default_state")
    @Expose
    val defaultState: FormPageState? = null

    @SerializedName("form_filled_state")
    @Expose
    val formFilledState: FormPageState? = null
}
