/*
 * Gives offers a nullable integer value plus valueOrZero, which turns null into 0.
 */
package com.library.zomato.ordering.data

interface ValueableOffer {
    val valueOrZero: Int get() = value ?: 0

    val value: Int?
}
