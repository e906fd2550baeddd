/*
 * Enumerates the two floating view kinds a tab can show.
 */
package com.library.zomato.ordering.searchv14.goldtoggle

enum class TabFloatingViewType {
    toggle,
    pip
}
