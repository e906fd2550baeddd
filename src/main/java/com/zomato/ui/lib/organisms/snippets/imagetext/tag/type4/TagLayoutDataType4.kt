/*
 * Groups type-1 tag items with a background color and spacing values so they appear as one list
 * item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type4

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.recycler.decor.BackgroundColorItem

/**
 * Every field is nullable and defaults to null; the two spacing values are plain integers with no
 * unit stated here.
 */
data class TagLayoutDataType4(
    val data: List<TagLayoutItemDataType1>? = null,
    override var bgColor: ColorData? = null,
    val verticalSpacing: Int? = null,
    val horizontalSpacing: Int? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, BackgroundColorItem, SpacingConfigurationHolder
