/*
 * Holds the display data for one list snippet: an id, optional title and subtitle, button,
 * background colour and a list of ZDineUserItem entries. Title and subtitle are var, so they can
 * be swapped after construction, while the other fields are fixed. Spacing defaults to
 * DineUtils.getSpacingConfiguration with page-side spacing for the first two arguments and macro
 * spacing for the last two.
 */
package com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.Identifiable

data class ZDinePaymentPendingSnippetData(
    override val id: String?,
    var title: ZTextData? = null,
    var subtitle: ZTextData? = null,
    val buttonData: ButtonData? = null,
    val bgColor: ZColorData? = null,
    val items: List<ZDineUserItem>? = null,
    override val spacingConfiguration: SpacingConfiguration? = DineUtils.getSpacingConfiguration(
        R.dimen.sushi_spacing_page_side,
        R.dimen.sushi_spacing_page_side,
        R.dimen.sushi_spacing_macro,
        R.dimen.sushi_spacing_macro
    )
) : UniversalRvData, Identifiable, SpacingConfigurationHolder {
    /**
     * An empty companion gives a target for companion extension functions on this type.
     */
    companion object
}
