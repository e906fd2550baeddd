package com.library.zomato.ordering.home

/**
 * Enumerates seven request kinds, from a normal load to initial.
 */
enum class RequestType {
    NORMAL,
    PULL_TO_REFRESH,
    LOAD_MORE,
    FILTERS,
    TAB_REFRESH,
    PRE_FETCH,
    INITIAL
}
