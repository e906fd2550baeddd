/*
 * ActionData that carries one optional, mutable message string, which is null by default.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.lib.data.action.ActionData

data class ReviewDisabledActionData(
    var disabledString: String? = null): ActionData
