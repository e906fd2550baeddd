/*
 * Carries the display data for one interactive ticket card in a list. It holds an image, a title,
 * up to five subtitle lines, a QR code string with a ticket id, a background colour and a click
 * action. It is a plain holder with no logic, and every property is nullable with a null default.
 */
package com.application.zomato.galvotro.v2.galvotroSnippets

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.InteractiveBaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Overrides clickAction from InteractiveBaseSnippetData and spacingConfiguration from
 * SpacingConfigurationHolder. It is a plain class rather than a data class, so Kotlin generates no
 * equals, hashCode or copy for it.
 */
class ZLTicketCardDataType1(
    val imageData: ZImageData? = null,
    val ticketTitle: ZTextData? = null,
    val ticketSubtitle1: ZTextData? = null,
    val ticketSubtitle2: ZTextData? = null,
    val qrCodeData: String? = null,
    val ticketId: String? = null,
    val ticketSubtitle3: ZTextData? = null,
    val ticketSubtitle4: ZTextData? = null,
    val ticketSubtitle5: ZTextData? = null,
    override val clickAction: ActionItemData? = null,
    val type: String? = null,
    val bgColor: ZColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : InteractiveBaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
