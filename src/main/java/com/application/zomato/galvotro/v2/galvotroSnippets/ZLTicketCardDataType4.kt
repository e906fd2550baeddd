/*
 * Holds a ticket row with a left title and subtitle, a right-side title and subtitle and an icon,
 * together with its own spacing configuration.
 */
package com.application.zomato.galvotro.v2.galvotroSnippets

import com.zomato.ui.lib.data.text.ZIconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * All six parameters default to null, so an instance built with no arguments is valid, and
 * spacingConfiguration satisfies SpacingConfigurationHolder.
 */
class ZLTicketCardDataType4(

    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val rightTitle: ZTextData? = null,
    val rightSubtitle: ZTextData? = null,
    val iconData: ZIconData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null

) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
