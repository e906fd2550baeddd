/*
 * Lists the four kinds of request a caller can ask for.
 */
package com.zomato.mqtt

enum class ExternalRequestType {
    SUBSCRIBE,
    DIFFSUBSCRIBE,
    UNSUBSCRIBE,
    PUBLISH
}
