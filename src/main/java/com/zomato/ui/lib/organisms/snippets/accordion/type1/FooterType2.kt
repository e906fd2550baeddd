/*
 * Pairs a description text with an optional FooterContainer, both immutable and nullable, read
 * from the description and footer_container keys.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

data class FooterType2(
    @Expose @SerializedName("description") val description: TextData? = null,
    @Expose @SerializedName("footer_container") val footerContainer: FooterContainer? = null
) : Serializable
