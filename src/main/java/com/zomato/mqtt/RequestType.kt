/*
 * Lists the three request kinds: subscribe, unsubscribe and publish.
 */
package com.zomato.mqtt

enum class RequestType {
    SUBSCRIBE,
    UNSUBSCRIBE,
    PUBLISH
}
