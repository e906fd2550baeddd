/*
 * Order list kinds; MyOrderFragment defaults to ALL_ORDERS.
 */
package com.library.tonguestun.faworderingsdk.myorders

enum class MyOrderType {
    ACTIVE_ORDERS, ALL_ORDERS
}
