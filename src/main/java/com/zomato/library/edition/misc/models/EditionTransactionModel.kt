/*
 * Model, read by Gson, for one transaction row: an image, title, subtitle and description text, an
 * id and a click action, all nullable. It is a UniversalRvData so it can sit in a recycler list.
 * Its spacing can be changed after it is built, because spacingConfiguration is a var.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class EditionTransactionModel(
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subTitleData: TextData?,
    @Expose @SerializedName("description") val descriptionData: TextData?,
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("click_action") val clickAction: EditionActionItemData?,
    override var spacingConfiguration: SpacingConfiguration?) : UniversalRvData, SpacingConfigurationHolder, Serializable
