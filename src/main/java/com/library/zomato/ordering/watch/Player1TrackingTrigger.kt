/*
 * Lists named trigger kinds (taps, shares, impressions, warnings and events) for player tracking.
 */
package com.library.zomato.ordering.watch

enum class Player1TrackingTrigger {
    TAP,
    SHARE,
    IMPRESSION,
    TAP2,
    TAP3,
    TAP4,
    TAP5,
    TAP6,
    DOUBLE_TAP,
    DOUBLE_TAP2,
    WARNING,
    EVENT1,
    EVENT2
}
