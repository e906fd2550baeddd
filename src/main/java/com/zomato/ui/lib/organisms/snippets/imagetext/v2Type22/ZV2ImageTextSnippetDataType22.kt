/*
 * Holds the display model for an image-text snippet with an icon, tag, image, title, seven
 * subtitle lines, rating, stepper, pancake and click action, plus spacing, span and margin
 * settings. It implements recycler, action, spacing and layout holder interfaces, so list code can
 * read its click action and layout configuration. The companion factory builds it from a
 * V2ImageTextSnippetDataType22, converting each part through its own factory. It then copies that
 * source's base tracking data onto the new instance.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.stepper.ZStepperData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.pancake.ZPancakeData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.ActionHolder
import app.ui.recycler.decor.LayoutConfigHolder

/**
 * Every field except spanLayoutConfig has a default, so callers must always pass spanLayoutConfig.
 * spanLayoutConfig and marginLayoutConfig are var and can be changed after construction.
 * marginLayoutConfig defaults to a new LayoutConfigData for each instance.
 */
data class ZV2ImageTextSnippetDataType22(
    val iconData: ZIconData? = null,
    val tagData: ZTagData? = null,
    val imageData: ZImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val subtitle5Data: ZTextData? = null,
    val subtitle6Data: ZTextData? = null,
    val subtitle7Data: ZTextData? = null,
    val ratingData: RatingSnippetItemData? = null,
    val stepperData: ZStepperData? = null,
    val pancakeData: ZPancakeData? = null,
    val clickAction: ActionItemData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    var marginLayoutConfig: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(), UniversalRvData, ActionHolder, SpacingConfigurationHolder, LayoutConfigHolder {

    /**
     * Placing the factory in the companion lets callers build this model from the class name,
     * without needing an instance first.
     */
    companion object {
        /**
         * iconData is converted only when the source value is non-null; the other parts go to
         * their factories as they are. Each text field gets its own numeric type, and some also
         * get a grey color; subtitle4Data and subtitle6Data get no color. ratingData,
         * spanLayoutConfig and clickAction are passed through unchanged. Margins come from the
         * caller, not from data.
         */
        fun fromV2Data(
            data: V2ImageTextSnippetDataType22,
            marginLayoutConfig: LayoutConfigData
        ) = ZV2ImageTextSnippetDataType22(
            iconData = data.iconData?.let { ZIconData.create(it) },
            tagData = ZTagData.fromTagData(
                data.tagData,
                fallBackColorRes = R.color.sushi_white,
                type = 2
            ),
            imageData = ZImageData.fromImageData(
                data.imageData,
                fallBackColorRes = R.color.sushi_grey_100
            ),
            titleData = ZTextData.create(35, data.titleData),
            subtitleData = ZTextData.create(
                21,
                data.subtitleData,
                color = R.color.sushi_grey_500
            ),
            subtitle2Data = ZTextData.create(
                22,
                data.subtitle2Data,
                color = R.color.sushi_grey_800
            ),
            subtitle3Data = ZTextData.create(
                21,
                data.subtitle3Data,
                color = R.color.sushi_grey_700
            ),
            subtitle4Data = ZTextData.create(
                23,
                data.subtitle4Data
            ),
            subtitle5Data = ZTextData.create(
                22,
                data.subtitle5Data,
                color = R.color.sushi_grey_700
            ),
            subtitle6Data = ZTextData.create(
                23,
                data.subtitle6Data
            ),
            subtitle7Data = ZTextData.create(
                22,
                data.subtitle7Data,
                color = R.color.sushi_grey_700
            ),
            ratingData = data.ratingData,
            stepperData = ZStepperData.fromStepperData(data.stepperData),
            pancakeData = ZPancakeData.fromViewData(data.pancakeData),
            spanLayoutConfig = data.spanLayoutConfig,
            marginLayoutConfig = marginLayoutConfig,
            clickAction = data.clickAction
        ).apply {
            // apply runs after construction and returns the receiver, so the tracking data is
            // attached before the factory returns the object.
            extractAndSaveBaseTrackingData(data)
        }
    }
}
