/*
 * Names the translation provider and keeps the value of JSON key translated_by_icon in
 * providerImageUrl.
 */
package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TranslationProvidedBy(

        @Expose
        @SerializedName("provider")
        val provider: String?,

        @Expose
        @SerializedName("translated_by_icon")
        val providerImageUrl: String?

) : Serializable
