/*
 * Names the two destinations a tracking event can be sent to.
 */
package com.library.zomato.ordering.watch

enum class TrackingDestination {
    CLEVERTAP,
    JUMBO
}
