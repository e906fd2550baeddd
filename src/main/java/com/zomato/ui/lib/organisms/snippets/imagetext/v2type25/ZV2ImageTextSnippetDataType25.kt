/*
 * Holds a display-ready image-text snippet (logo, title, subtitle, top tag, image tag, bottom
 * image, colours, click action) and builds it from the network model V2ImageTextSnippetDataType25
 * through convert. It serves as a list item that carries spacing. spacingConfiguration and
 * cardElevation are var, so they can be set after conversion.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type25

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.molecules.TextImageTagData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * convert passes arguments by position. Swapping same-typed neighbours such as bgColor/borderColor
 * or subtitleData/titleData would silently swap the mapped values without a compile error.
 */
data class ZV2ImageTextSnippetDataType25(
    val actionItemData: ActionItemData?,
    val bgColor: ColorData?,
    val borderColor: ColorData?,
    val logo: ImageData?,
    val subtitleData: ZTextData?,
    val titleData: ZTextData?,
    val tagData: ZTagData?,
    val imageTag: TextImageTagData?,
    val imageData : ImageData?,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var cardElevation:Float = 0f,
) : Serializable, UniversalRvData, SpacingConfigurationHolder{
    companion object {
        /**
         * Maps the network model field by field, wrapping title and subtitle with
         * ZTextData.create(13, ...) and the tag with ZTagData.fromTagData; spacingConfiguration and
         * cardElevation keep their defaults of null and 0.
         */
        fun convert(networkData : V2ImageTextSnippetDataType25) : ZV2ImageTextSnippetDataType25{
            return ZV2ImageTextSnippetDataType25(
                networkData.actionItemData,
                networkData.bgColor,
                networkData.borderColor,
                networkData.logo,
                ZTextData.create(13, networkData.subtitleData),
                ZTextData.create(13, networkData.titleData),
                ZTagData.fromTagData(networkData.tagData),
                networkData.imageTag,
                networkData.imageData
            )
        }
    }
}
