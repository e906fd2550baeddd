package com.zomato.ui.lib.data.listing

import app.ui.callbacks.ClickActionProvider
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/** A list row with a title, an optional icon and tag, and the action run when it is clicked. */
class TextListingData(
    val title: TextData?,
    val icon: IconData?,
    val tag: TagData?,
    override val clickAction: ActionItemData?,
    override val spacingConfiguration: SpacingConfiguration?
) : BaseTrackingData(), UniversalRvData, ClickActionProvider, SpacingConfigurationHolder
