/*
 * Middle header container: an optional background image and an optional list of
 * ZProPlanPageBenefitsItemData rows.
 */
package com.application.zomato.pro.planPage.domain

import com.zomato.ui.lib.data.text.ZImageData

import java.io.Serializable

data class ZProPlanPageHeaderMiddleContainer(

    val bgImage: ZImageData? = null,

    val items: List<ZProPlanPageBenefitsItemData>? = null

) : Serializable {
    companion object
}
