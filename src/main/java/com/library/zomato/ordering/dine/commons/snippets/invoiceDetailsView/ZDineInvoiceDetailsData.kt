/*
 * Holds an invoice details row for a universal recycler list: a title, a subtitle, an optional
 * right-hand button and a spacing configuration, exposed through SpacingConfigurationHolder. Every
 * field defaults to null.
 */
package com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ZDineInvoiceDetailsData(
        val title: ZTextData? = null,
        val subtitle: ZTextData? = null,
        val rightButton: ButtonData? = null,
        override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder {

    /**
     * The empty companion object lets extension functions be declared on it.
     */
    companion object
}
