/*
 * Holds a restaurant id, one of three entry flows and a query-parameter string.
 */
package com.library.zomato.ordering.menucart.models

import java.io.Serializable

class ResMenuInitModel(var resId: Int, val flow: Flow, val queryParams: String): Serializable {
    enum class Flow { MENU, DINING, REVIEW }
}
