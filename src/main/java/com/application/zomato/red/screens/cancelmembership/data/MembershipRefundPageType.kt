/*
 * Names two refund page types, each storing its own name as its string value.
 */
package com.application.zomato.red.screens.cancelmembership.data

enum class MembershipRefundPageType(val type: String){
    TYPE_REFUND(type = "TYPE_REFUND"),
    TYPE_REFUND_SUCCESS(type = "TYPE_REFUND_SUCCESS");
}
