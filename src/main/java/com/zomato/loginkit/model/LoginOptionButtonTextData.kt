/*
 * Holds the title text of a login option button. The text may be null.
 */
package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginOptionButtonTextData constructor(
        @SerializedName("text")
        @Expose
        var text: String?
) : Serializable
