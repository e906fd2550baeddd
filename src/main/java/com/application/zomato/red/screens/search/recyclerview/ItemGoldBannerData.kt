/*
 * A list banner item of view type 108. Its text, button, tracking and deeplink fields sit next to
 * the background values that BaseBenefitData keeps, and its image is read from backgroundId.
 */
package com.application.zomato.red.screens.search.recyclerview

import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import app.list.item.Typed
import app.pro.membership.screens.plans.benefits.model.BaseBenefitData

/**
 * backgroundColor and backgroundGradient default to empty strings and trackingData and deeplink to
 * null, while backgroundId has no default.
 */
class ItemGoldBannerData(
        val title: ZTextData?,
        val subTitle: ZTextData?,
        val buttonData: ButtonData?,
        backgroundId: String?,
        backgroundColor: String? = "",
        backgroundGradient: String? = "",
        val trackingData: String? = null,
        val deeplink: String? = null
) : BaseBenefitData(backgroundId, backgroundColor, backgroundGradient), UniversalRvData, Typed {
    /** The banner's image, which the plan page hands in as its background. */
    val image: String?
        get() = backgroundId

    override fun getType(): Int {
        return 108
    }
}
