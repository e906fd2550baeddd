/*
 * Holds the text, tag and spacing for one customisation section header, shown as a row in a
 * RecyclerView list.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * title, subtitle and tag have no defaults and must always be passed, though subtitle and tag may
 * be null; spacingConfiguration stays mutable.
 */
data class MenuCustomisationSectionData(
    val title: String,
    val subtitle: String?,
    val tag: TagData?,
    val subtitle1: TextData? = null,
    val titleZTextData: ZTextData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder
