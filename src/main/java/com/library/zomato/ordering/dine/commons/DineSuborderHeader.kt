/*
 * Holds the header shown at the top of a DineSubOrderSection. Gson parses it into nullable text,
 * image, icon and tag fields. It is Identifiable through its overridden id.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import app.ui.snippet.listener.Identifiable
import java.io.Serializable

/**
 * The fields subtitle1 to subtitle4 sit beside subtitle, each under its own JSON key. Every field
 * is a val defaulting to null, so a missing key yields null and no field can be reassigned after
 * parsing.
 */
data class DineSuborderHeader(
    @SerializedName("pre_title") @Expose val preTitle: TextData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("tag") @Expose val tag: TagData? = null,
    @SerializedName("id") @Expose override val id: String? = null
) : Identifiable, Serializable
