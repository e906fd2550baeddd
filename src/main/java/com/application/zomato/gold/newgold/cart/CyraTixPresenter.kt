package com.application.zomato.gold.newgold.cart

import app.gold.cart.callbacks.CyraTixViewActions
import app.gold.cart.callbacks.ScrollOffsetCalculator
import com.application.zomato.gold.newgold.cart.models.CyraTixData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import gold.cart.curation.CyraTixCurator

/**
 * Turns a gold cart response into the page's rows (CyraTixCurator); the spacing the curator and
 * the plan loader ask for is measured on the fragment's list (ScrollOffsetCalculator).
 */
class CyraTixPresenter(val viewActions: CyraTixViewActions) {

    val interaction: CyraTixCurator.CartInteraction = ScrollOffsetCalculator(viewActions.cartFragment)

    private val curator = CyraTixCurator(interaction)

    fun curateCartData(data: CyraTixData): List<UniversalRvData> = curator.curateDataForGoldCardPage(data)
}
