package com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader

import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.zomato.ui.lib.data.checkbox.ZCheckboxData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.Identifiable
import base.shared.lib.common.helpers.spacing.ListUtils

/**
 * Render data for the checkout pay-option header; every field is nullable, so a caller may build
 * it with only the parts it has.
 */
data class ZDineCheckoutPayOptHeaderData(
        override val id: String? = null,
        val multiSelectKey: String? = null,
        val title: ZTextData? = null,
        val subtitle: ZTextData? = null,
        val checkBoxData: ZCheckboxData? = null,
        val userItems: List<ZDineUserItem>? = null,
        override val spacingConfiguration: SpacingConfiguration? = null
): BaseSnippetData(), SpacingConfigurationHolder, UniversalRvData, Identifiable {

    companion object

    /**
     * Spacing getters all delegate to ListUtils, which reads them from this holder's
     * spacingConfiguration.
     */
    override fun getBottomSpacing() = ListUtils.getBottomSpacing(this)

    override fun getLeftSpacing() = ListUtils.getLeftSpacing(this)

    override fun getRightSpacing() = ListUtils.getRightSpacing(this)

    override fun getTopSpacing() = ListUtils.getTopSpacing(this)
}
