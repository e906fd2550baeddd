/*
 * Describes a ticket card with a title, subtitle, image and button, plus a sponsor flag and a
 * title line limit. Every property is nullable and defaults to null.
 */
package com.application.zomato.galvotro.v2.galvotroSnippets

import com.zomato.ui.lib.data.ColorData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Uses ColorData for its background where Type1 and Type2 use ZColorData. isSponsor is a nullable
 * Boolean, so it can be true, false or unset.
 */
class ZLTicketCardDataType3(
    val type: String? = null,
    val isSponsor: Boolean? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val imageData: ZImageData? = null,
    val buttonData: ButtonData? = null,
    val bgColor: ColorData? = null,
    val titleMaxLine: Int? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
