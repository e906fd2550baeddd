/*
 * Turns success page models into list items and spacing settings. Each method maps one input model
 * to a ready-made item type with fixed text styles, colours and margins. The methods share no
 * state, so they can be called in any order.
 */
package app.lornevio.success.factory

import com.application.zomato.lorneVio.success.curator.LorneVioSuccessPageCuratorGetSpacingConfigurationClosure
import com.application.zomato.lorneVio.success.models.LorneVioPaymentDetail
import com.application.zomato.lorneVio.success.models.LorneVioSuccessInfoHeaderData
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.ZomatoPayInfoHeaderData
import com.application.zomato.zomatoPay.success.zomatoPaySnippets.ZomatoPayTextSnippetType3Data
import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.data.text.ZColorData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.application.zomato.R

class LorneVioSuccessSnippetFactory {

    /**
     * Every side defaults to base spacing; passing null for a side sends null for that side
     * instead of the default.
     */
    fun createSpacingConfiguration(
        topMargin: Int? = R.dimen.sushi_spacing_base,
        bottomMargin: Int? = R.dimen.sushi_spacing_base,
        startPadding: Int? = R.dimen.sushi_spacing_base,
        endPadding: Int? = R.dimen.sushi_spacing_base
    ): SpacingConfiguration {
        // The closure takes its sides as left, right, top and bottom.
        return LorneVioSuccessPageCuratorGetSpacingConfigurationClosure(startPadding, endPadding, topMargin, bottomMargin)
    }

    /**
     * Returns null when given null, so a missing header produces no item; the title uses the
     * theme's primary text colour.
     */
    fun createInfoHeader(infoHeaderData: LorneVioSuccessInfoHeaderData?): UniversalRvData? {
        return infoHeaderData?.run {
            ZomatoPayInfoHeaderData(
                title = ZTextData.create(23, title, null, null, null, null, null, android.R.attr.textColorPrimary),
                bgColor = ZColorData.create(infoHeaderData.infoHeaderBgColor)
            )
        }
    }

    /**
     * Unlike createInfoHeader, this takes a non-null detail and always returns an item. Each of
     * the three texts gets its own fixed numeric style argument, and the margins come from fixed
     * spacing dimensions.
     */
    fun createPaymentDetail(paymentDetail: LorneVioPaymentDetail): UniversalRvData {
        return ZomatoPayTextSnippetType3Data(
            textData1 = ZTextData.create(34, paymentDetail.title),
            textData2 = ZTextData.create(21, paymentDetail.subtitle1),
            textData3 = ZTextData.create(35, paymentDetail.subtitle2),
            layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_page_side, R.dimen.sushi_spacing_page_side)
        )
    }
}
