package com.library.zomato.ordering.menucart.gold.data

import com.zomato.ui.lib.data.action.ActionItemData

/**
 * Wrapper for actionItemData.
 */
open class GoldActionData(val actionItemData: ActionItemData?, val source: Int, val replaceWithText: String? = null)
