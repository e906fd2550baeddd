/*
 * Names the two tracking destinations, CLEVERTAP and JUMBO, as a closed set.
 */
package com.zomato.ui.lib.init.providers

enum class TrackingDestination {
    CLEVERTAP,
    JUMBO
}
