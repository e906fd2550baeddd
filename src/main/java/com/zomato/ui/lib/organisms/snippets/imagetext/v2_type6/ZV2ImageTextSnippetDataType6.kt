/*
 * Holds display-ready data for an image-text snippet: a background image, a top image, a title,
 * four subtitles, a click action, spacing and a flag that hides the right container. The companion
 * builds it from the network model V2ImageTextSnippetDataType6 by converting each image and text
 * field in turn. It then copies that model's tracking data onto the new instance. The instance can
 * serve as a recycler item through UniversalRvData and supplies its spacing through
 * SpacingConfigurationHolder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

import android.widget.ImageView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * hideRightContainer is the only var, so it can change after construction; fromNetworkData never
 * sets it or spacingConfiguration, leaving false and null.
 */
data class ZV2ImageTextSnippetDataType6(
    val bgImageData: ZImageData? = null,
    val topImageData: ZImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val actionItemData: ActionItemData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    var hideRightContainer: Boolean = false
) : BaseTrackingData(),
    UniversalRvData,
    SpacingConfigurationHolder {

    /**
     * Arguments are positional, so network imageData fills bgImageData and image2Data fills
     * topImageData, the latter with a transparent fallback colour and CENTER scaling; only the
     * title is given the white colour resource.
     */
    companion object {
        /** Builds the UI data from the network data and copies its tracking data. */
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType6): ZV2ImageTextSnippetDataType6 =
            ZV2ImageTextSnippetDataType6(
                ZImageData.fromImageData(
                    networkData.imageData
                ),
                ZImageData.fromImageData(
                    networkData.image2Data, fallBackColorRes = R.color.color_transparent, type = ImageView.ScaleType.CENTER),
                ZTextData.create(
                    24,
                    networkData.titleData,
                    colorResId = R.color.sushi_white
                ),
                ZTextData.create(
                    24,
                    networkData.subtitleData
                ),
                ZTextData.create(
                    39,
                    networkData.subtitle2Data
                ),
                ZTextData.create(
                    24,
                    networkData.subtitle3Data
                ),
                ZTextData.create(
                    12,
                    networkData.subtitle4Data
                ),
                networkData.actionItemData
            ).apply {
                // Running inside apply writes the tracking fields onto the instance that the
                // function returns.
                extractAndSaveBaseTrackingData(
                    networkData
                )
            }
    }

}
