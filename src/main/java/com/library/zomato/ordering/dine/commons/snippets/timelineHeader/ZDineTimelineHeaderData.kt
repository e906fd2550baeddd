/*
 * Converts a DineTimelineItemData into ZDineTimelineHeaderData, the data for a timeline header row
 * in a recycler list. fromTimelineItem builds each text field with ZTextData.create and a fixed
 * integer per field. It nests the vertical subtitles into a ZDineVerticalSubtitles and converts
 * each user into a non-clickable ZDineUserItem. The spacing getters defer to
 * SpacingConfigurationHolder, which works from the spacingConfiguration passed in.
 */
package com.library.zomato.ordering.dine.commons.snippets.timelineHeader

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.library.zomato.ordering.dine.history.DineTimelineItemData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Every field is nullable and defaults to null, so a header can be built with only the parts it
 * shows.
 */
data class ZDineTimelineHeaderData(
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    val subtitle3: ZTextData? = null,
    val verticalSubtitles: ZDineVerticalSubtitles? = null,
    val bgColor: ZColorData? = null,
    val image: ZImageData? = null,
    val userData: List<ZDineUserItem>? = null,
    val isCardView: Boolean? = null,
    val userSubtitle: ZTextData? = null,
    val clickAction: ActionItemData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder {
    /**
     * Interface implementations
     */
    override val topSpacing: Int get() = super<SpacingConfigurationHolder>.topSpacing
    /**
     * Each spacing getter uses the implementation inherited from SpacingConfigurationHolder.
     */
    override val bottomSpacing: Int get() = super<SpacingConfigurationHolder>.bottomSpacing
    override val leftSpacing: Int get() = super<SpacingConfigurationHolder>.leftSpacing
    override val rightSpacing: Int get() = super<SpacingConfigurationHolder>.rightSpacing

    companion object {

        /**
         * A null isCardView becomes false here, so headers built by this factory never carry a
         * null isCardView.
         */
        fun fromTimelineItem(data: DineTimelineItemData, isCardView: Boolean?): ZDineTimelineHeaderData =
            ZDineTimelineHeaderData(
                title = ZTextData.create(24, data.title),
                subtitle = ZTextData.create(12, data.subtitle),
                subtitle2 = ZTextData.create(23, data.subtitle2),
                subtitle3 = ZTextData.create(12, data.subtitle3),
                verticalSubtitles = data.verticalSubtitles?.let {
                    // Built only when the source has vertical subtitles, otherwise the field stays
                    // null.
                    ZDineVerticalSubtitles(
                        title = ZTextData.create(14, it.title),
                        subtitle1 = ZTextData.create(34, it.subtitle1),
                        subtitle2 = ZTextData.create(14, it.subtitle2)
                    )
                },
                bgColor = data.bgColor?.let { ZColorData.create(it) },
                image = ZImageData.fromImageData(data.image),
                userData = data.userDataList?.map { dineUserItem ->
                    // Source item is marked enabled before conversion
                    dineUserItem.isEnabled = 1
                    // Every converted user gets the size_32 dimension and has clicks turned off.
                    // The enabled flag set above stays on the caller's items after this returns.
                    ZDineUserItem.fromNetworkData(dineUserItem, R.dimen.size_32).apply {
                        disableClick = true
                    }
                },
                isCardView = isCardView ?: false,
                userSubtitle = ZTextData.create(22, data.userSubtitle),
                clickAction = data.clickAction
            )

    }
}
