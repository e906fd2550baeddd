/*
 * Status values for an order request: not started, pending, succeeded or failed.
 */
package com.library.zomato.ordering.menucart.models

enum class MakeOrderStatus {
    NONE,
    PENDING,
    SUCCESSFUL,
    ERROR
}
