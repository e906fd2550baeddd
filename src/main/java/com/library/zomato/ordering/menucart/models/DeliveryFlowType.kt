/*
 * Delivery flows, each carrying its own string form in flow.
 */
package com.library.zomato.ordering.menucart.models

enum class DeliveryFlowType(val flow: String) {
    DEFAULT("DEFAULT"),
    SINGLE_SERVE("SINGLE_SERVE")
}
