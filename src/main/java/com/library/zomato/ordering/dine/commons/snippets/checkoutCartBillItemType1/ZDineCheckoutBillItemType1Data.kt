/*
 * Holds the display data for a checkout bill item snippet in a recycler list and builds it from
 * the dine checkout bill item model. The companion factory turns the raw title and subtitle into
 * styled text and passes both buttons and the popup through unchanged. Border and background
 * colors are wrapped only when present.
 */
package com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1

import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.commons.DineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.DineCheckoutCartPopupData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.organisms.BaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.ui.snippet.listener.Identifiable
import app.utils.ResourceHelper

/**
 * The bgRounded, bgColor and layoutConfigData properties stay mutable after construction, so
 * changing them also changes equals and hashCode results.
 */
data class ZDineCheckoutBillItemType1Data(
    override val id: String? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val buttonOneData: ButtonData? = null,
    val buttonTwoData: ButtonData? = null,
    val popupData: DineCheckoutCartPopupData? = null,
    val borderColor: ZColorData? = null,
    var bgRounded: Int? = null,
    var bgColor: ZColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData? = null

) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, Identifiable  {

    companion object {
        /**
         * Each named argument sits in its own parameter position, so the later positional values
         * still map to borderColor, bgRounded and bgColor. spacingConfiguration and
         * layoutConfigData stay null. Only the title gets an explicit size, taken from a dimension
         * resource; the subtitle passes no size.
         */
        fun create(billItemType1: DineCheckoutBillItemType1Data) = ZDineCheckoutBillItemType1Data(
            billItemType1.id,
            ZTextData.create(24, billItemType1.title, size = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_textsize_600)),
            ZTextData.create(24, billItemType1.subtitle),
            buttonOneData = billItemType1.buttonOne,
            buttonTwoData = billItemType1.buttonTwo,
            popupData = billItemType1.popupData,
            billItemType1.borderColor?.let { ZColorData.create(data = it) },
            billItemType1.bgRounded,
            billItemType1.bgColor?.let { ZColorData.create(data = it) },
        )
    }
}
