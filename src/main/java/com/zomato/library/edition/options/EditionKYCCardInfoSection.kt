/*
 * Models a KYC card text section holding a title and a subtitle, both nullable.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import app.ui.snippet.listener.SubtitledItem
import java.io.Serializable

/**
 * Both properties override SubtitledItem's, so code written against that interface can read them.
 */
data class EditionKYCCardInfoSection(

    @Expose
    @SerializedName("title")
    override val titleData: TextData?,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData?,

) : SubtitledItem, Serializable
