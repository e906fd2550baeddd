/*
 * Exposes three optional sets of filter keys for the current session: initial, applied and
 * removed.
 */
package com.library.zomato.ordering.searchv14.filterv14.interfaces

interface CurrentSessionFilterTrackingData {
    val currentSessionInitialKeys: Set<String>?
    val currentSessionAppliedKeys: Set<String>?
    val currentSessionRemovedKeys: Set<String>?
}
