/*
 * Holds the text pieces, optional button and optional share string that a gold snippet row
 * displays, typed as a recycler list item that can also carry its own spacing.
 */
package com.library.zomato.ordering.crystalrevolution.snippets.gold

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Open, so subclasses can reuse these fields; spacing defaults to null when not given.
 */
open class GoldSuperPowerSnippetData(
    val title: ZTextData,
    val subTitle: ZTextData,
    val superCode: ZTextData,
    val superCodeCopy: ZTextData?,
    val codeUsage: ZTextData,
    val codeExpiry: ZTextData,
    val buttonData: ButtonData?,
    val superDisclaimer: ZTextData,
    val shareText: String?,
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder
