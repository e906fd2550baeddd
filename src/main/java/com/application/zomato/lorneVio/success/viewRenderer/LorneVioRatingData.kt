/*
 * Describes one rating row in a universal list: title, click action, minimum rating, whether it is
 * editable, and optional spacing. The rating is mutable because the rating view writes user
 * choices back into it.
 */
package com.application.zomato.lorneVio.success.viewRenderer

import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class LorneVioRatingData(
    val title: ZTextData? = null,
    val clickAction: ActionItemData? = null,
    val minRating: Int? = null,
    var rating: Int? = null,
    val editable: Boolean,
    override val spacingConfiguration: SpacingConfiguration? = null

) : UniversalRvData, SpacingConfigurationHolder
