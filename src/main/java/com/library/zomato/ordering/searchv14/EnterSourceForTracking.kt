/*
 * Lists the screens a search can be entered from, for tracking.
 */
package com.library.zomato.ordering.searchv14

enum class EnterSourceForTracking {
    HOME,
    SEARCH,
    MAP,
}
