/*
 * Holds the data for an action button row: image, icon, title and subtitle text, colours, tracking
 * data and click action, plus id and comparisonHash for the ComparableItem contract.
 */
package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.recycler.decor.BackgroundColorItem
import app.ui.recycler.decor.VideoStateData
import app.ui.snippet.listener.ComparableItem
import app.list.item.Typed

/**
 * Every parameter has a default: null, except shouldShowCtaIcon (true) and isSelected (false).
 * bgColor, titleData, subtitleData, iconData and isSelected are var and can change after
 * construction.
 */
class ActionButtonData(
    val image: String? = null,
    val ctaIcon: String? = null,
    val title: String? = null,
    val deeplink: String? = null,
    val backgroundColor: String? = null,
    val ctaIconColor: String? = null,
    val trackingData: String? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var bgColor: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    val subtitle: String? = null,
    val shouldShowCtaIcon: Boolean = true,
    override val id: String? = null,
    override val comparisonHash: String? = null,
    var titleData: ZTextData? = null,
    var subtitleData: ZTextData? = null,
    var iconData: ZIconData? = null,
    var isSelected: Boolean = false
) :
    InteractiveBaseSnippetData(),
    Typed, UniversalRvData, SpacingConfigurationHolder, BackgroundColorItem, VideoStateData,
    ComparableItem {

    /**
     * Returns the same fixed type constant for every instance, as Typed requires.
     */
    override fun getType() = 1050
}
