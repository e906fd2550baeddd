/*
 * Three filter actions as constants: Apply, ClearAll and Closed.
 */
package com.library.zomato.ordering.searchv14.tracking

enum class FilterV14TrackerFilterAction {
    Apply, ClearAll, Closed
}
