/*
 * A title and subtitle pair read by Gson from the title and subtitle keys. Both are nullable, and
 * the class is both a snippet and Java-serializable.
 */
package com.zomato.library.edition.address.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import java.io.Serializable

data class EditionAddressHeaderData(
        @Expose @SerializedName("title") val titleData: TextData?,
        @Expose @SerializedName("subtitle") val subtitleData: TextData?
) : BaseSnippetData(), Serializable
