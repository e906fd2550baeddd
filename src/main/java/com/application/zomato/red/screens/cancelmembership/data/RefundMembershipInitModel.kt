/*
 * Holds the refund page type, defaulting to TYPE_REFUND, and an optional id.
 */
package com.application.zomato.red.screens.cancelmembership.data

import java.io.Serializable

class RefundMembershipInitModel(
    val type: MembershipRefundPageType = MembershipRefundPageType.TYPE_REFUND,
    val id: String? = null
) : Serializable
