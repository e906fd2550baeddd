/*
 * Four fixed context kinds with no data or behavior of their own.
 */
package com.library.zomato.ordering.home

enum class ContextType {
    DELIVERY,
    TAKEAWAY,
    DINEOUT,
    GOLD,
}
