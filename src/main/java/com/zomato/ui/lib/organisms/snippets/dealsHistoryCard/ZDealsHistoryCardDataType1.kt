package com.zomato.ui.lib.organisms.snippets.dealsHistoryCard

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTagData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.organisms.snippets.deals.type1.CompositeTextLabel
import com.zomato.ui.lib.organisms.snippets.resHeader.basic.ZResHeaderData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

// Spacing getters come from the SpacingConfigurationHolder default implementations.
class ZDealsHistoryCardDataType1(
    val resHeader: ZResHeaderData? = null,
    val dealTitle: ZTextData? = null,
    val tagData: ZTagData? = null,
    val dealSubtitle1: ZTextData? = null,
    val dealSubtitle2: ZTextData? = null,
    val dealCompositeSubtitle1: CompositeTextLabel? = null,
    val button: ButtonData? = null,
    val rating: Int? = null,
    val cardActionItemData: ActionItemData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(),
    UniversalRvData,
    SpacingConfigurationHolder
