/*
 * Holds up to two optional buttons for a ticket card footer as a list-row item. Every field
 * defaults to null, so the row can be built with no arguments. The four side spacings are not
 * stored; each is fetched from ListUtils with this object when read.
 */
package com.application.zomato.galvotro.v2.galvotroSnippets

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.common.ui.layout.spacing.util.ListUtils

class ZLTicketCardFooterData(
    val buttonData1 : ButtonData? = null,
    val buttonData2 : ButtonData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {
    /**
     * This getter runs on every read, so a call to ListUtils happens each time; no value is cached
     * here.
     */
    override val bottomSpacing: Int
        get() = ListUtils.getBottomSpacing(this)

    override val leftSpacing: Int
        get() = ListUtils.getLeftSpacing(this)

    override val rightSpacing: Int
        get() = ListUtils.getRightSpacing(this)

    override val topSpacing: Int
        get() = ListUtils.getTopSpacing(this)
}
