/*
 * Carries a ticket info header row made of a type string, icon, title, background colour and
 * payment flag, each optional. Spacing is not stored: each of the four overridden side values is
 * fetched from ListUtils with this instance on every read.
 */
package com.application.zomato.galvotro.v2.galvotroSnippets

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.common.ui.layout.spacing.util.ListUtils

class ZLTicketInfoHeaderData(
    val type: String? = null,
    val iconData: IconData? = null,
    val title: ZTextData? = null,
    val bgColor : ColorData? = null,
    val paymentSuccess : Boolean? = false,
    override val spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {
    override val bottomSpacing: Int
        get() = ListUtils.getBottomSpacing(this)

    override val leftSpacing: Int
        get() = ListUtils.getLeftSpacing(this)

    override val rightSpacing: Int
        get() = ListUtils.getRightSpacing(this)

    override val topSpacing: Int
        get() = ListUtils.getTopSpacing(this)
}
