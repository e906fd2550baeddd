/*
 * Holds a non-interactive ticket card with a title, five subtitle slots, a QR code string and a
 * ZColorData background, all nullable with null defaults.
 */
package com.application.zomato.galvotro.v2.galvotroSnippets

import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Extends BaseSnippetData rather than the interactive base, so unlike ZLTicketCardDataType1 it
 * declares no clickAction, while spacing still comes from its SpacingConfigurationHolder override.
 */
class ZLTicketCardDataType2(
    val type: String? = null,
    val title: ZTextData? = null,
    val subtitle1: ZTextData? = null,
    val subtitle2: ZTextData? = null,
    val subtitle3: ZTextData? = null,
    val subtitle4: ZTextData? = null,
    val subtitle5: ZTextData? = null,
    val qrCode: String? = null,
    val bgColor: ZColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
