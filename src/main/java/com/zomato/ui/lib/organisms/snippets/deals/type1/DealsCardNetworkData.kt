/*
 * Common type for deal-card payloads, each tagged by a string kind.
 */
package com.zomato.ui.lib.organisms.snippets.deals.type1

import java.io.Serializable

interface DealsCardNetworkData : Serializable {
    val networkDataType: String
}
