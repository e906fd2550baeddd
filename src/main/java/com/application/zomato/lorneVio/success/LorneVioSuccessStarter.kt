/*
 * Carries the order id and an optional source into the success fragment's arguments as one
 * Serializable value.
 */
package com.application.zomato.lorneVio.success

import java.io.Serializable

/**
 * Being Serializable lets the fragment read it back with getSerializable.
 */
class LorneVioSuccessStarter(private val orderId: String, private val source: String?) : Serializable {
    fun getOrderId(): String {
        return orderId
    }

    fun getSource(): String? {
        return source
    }
}
