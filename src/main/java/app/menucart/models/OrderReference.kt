/*
 * Pairs a nullable Order with an optional source string, null by default.
 */
package app.menucart.models

import com.library.zomato.ordering.data.Order

class OrderReference(
    val order: Order?,
    val source: String? = null
)
