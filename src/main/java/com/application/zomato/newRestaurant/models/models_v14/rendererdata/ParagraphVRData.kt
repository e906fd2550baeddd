/*
 * Describes a paragraph list item with a title, subtitle, description, background colour and
 * layout settings.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import app.ui.snippet.contract.BackgroundColorItem
import com.google.gson.annotations.Expose
import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every field is nullable; bgColor overrides the BackgroundColorItem property and is a var so it
 * can be reassigned, while the other fields are fixed once built.
 */
data class ParagraphVRData(
    @Expose
    val titleData: TextDataExtended?,
    @Expose
    val subTitleData: TextDataExtended?,
    @Expose
    val descriptionData: TextDataExtended?,
    @Expose
    override var bgColor: ColorData?,
    @Expose
    val layoutConfigData: LayoutConfigData?
) : UniversalRvData, BackgroundColorItem, Serializable
