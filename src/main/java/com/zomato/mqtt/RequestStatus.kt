/*
 * States a request can hold: queued, processing or invalidated.
 */
package com.zomato.mqtt

enum class RequestStatus {
    QUEUED,
    PROCESSING,
    INVALIDATED
}
