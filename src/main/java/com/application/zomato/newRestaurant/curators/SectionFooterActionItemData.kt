/*
 * Action item that adds a snippet title. Its action data and identifier, which defaults to
 * Int.MIN_VALUE, are passed on to ActionItemData.
 */
package com.application.zomato.newRestaurant.curators

import com.zomato.ui.lib.data.action.ActionItemData

data class SectionFooterActionItemData(
    var snippetTitle: String?,
    val _actionData: Any?,
    var _actionIdentifier: Int = Int.MIN_VALUE
) : ActionItemData(actionData = _actionData, actionIdentifier = _actionIdentifier)
