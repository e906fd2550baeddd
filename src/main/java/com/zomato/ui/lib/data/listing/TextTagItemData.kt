package com.zomato.ui.lib.data.listing

import app.ui.callbacks.ClickActionProvider
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/** A row with a title and an optional tag, icon and rating; ratingSize is the rating tag's size. */
class TextTagItemData(
    val title: TextData?,
    val tag: TagData?,
    val iconData: IconData?,
    override val clickAction: ActionItemData?,
    override val spacingConfiguration: SpacingConfiguration?,
    val ratingSize: String? = null,
    val ratingSnippetData: RatingSnippetItemData? = null
) : BaseTrackingData(), UniversalRvData, ClickActionProvider, SpacingConfigurationHolder
