/*
 * Holds the display data for a checkout pay-option header row: texts, a checkbox, a list of user
 * items and the spacing that list layout reads back through `ListUtils`.
 */
package com.library.zomato.ordering.dine.commons.snippets.checkoutCartPayOptHeader

import com.library.zomato.ordering.dine.commons.snippets.userItemView.ZDineUserItem
import com.zomato.ui.lib.data.checkbox.ZCheckboxData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.Identifiable
import app.common.ui.layout.spacing.util.ListUtils

data class ZDineCheckoutPayOptHeaderData(
        override val id: String? = null,
        val multiSelectKey: String? = null,
        val title: ZTextData? = null,
        val subtitle: ZTextData? = null,
        val checkBoxData: ZCheckboxData? = null,
        val userItems: List<ZDineUserItem>? = null,
        override val spacingConfiguration: SpacingConfiguration? = null
): BaseSnippetData(), SpacingConfigurationHolder, UniversalRvData, Identifiable {

    /**
     * The companion is empty, so it adds no members, but it gives companion extension functions a
     * receiver to attach to.
     */
    companion object {}

    /**
     * Each spacing getter has no backing field, so `ListUtils` recomputes the value from this
     * instance on every read.
     */
    override val bottomSpacing get() = ListUtils.getBottomSpacing(this)

    override val leftSpacing get() = ListUtils.getLeftSpacing(this)

    override val rightSpacing get() = ListUtils.getRightSpacing(this)

    override val topSpacing get() = ListUtils.getTopSpacing(this)
}
