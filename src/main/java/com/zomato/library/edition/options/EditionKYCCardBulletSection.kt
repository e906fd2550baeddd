/*
 * Models a KYC card section with a title and a list of bullet lines, read from the title and
 * bullets keys.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionBulletTextModel
import com.zomato.ui.lib.data.text.TextData
import app.ui.snippet.listener.TitleHolder
import java.io.Serializable

/**
 * Serializing this object also serializes each bullet, so EditionBulletTextModel must be
 * Serializable.
 */
data class EditionKYCCardBulletSection(

    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("bullets")
    val bulletList: List<EditionBulletTextModel>

) : TitleHolder, Serializable
