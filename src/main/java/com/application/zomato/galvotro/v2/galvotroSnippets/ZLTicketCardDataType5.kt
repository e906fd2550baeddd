/*
 * Holds a ticket row with a title and subtitle, a right title and subtitle, an extra bottom-right
 * subtitle and a ColorData background.
 */
package com.application.zomato.galvotro.v2.galvotroSnippets

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Differs from ZLTicketCardDataType4 by adding bottomRightSubtitle and backgroundColor in place of
 * an icon, and every parameter defaults to null.
 */
class ZLTicketCardDataType5(
    val title: ZTextData? = null,
    val subtitle: ZTextData?= null,
    val rightTitle: ZTextData? = null,
    val rightSubtitle: ZTextData? = null,
    val bottomRightSubtitle: ZTextData?= null,
    val backgroundColor: ColorData? = null,
    override val spacingConfiguration: SpacingConfiguration?= null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
