/*
 * Pairs each order history filter with its lowercase string value.
 */
package com.library.zomato.ordering.order.history

enum class OrderHistoryType(val type: String) {
    FAVORITES("favorite"),
    ALL("all");
}
