/*
 * Enumerates load outcomes, including no internet, no content and a partial load.
 */
package com.zomato.commons.network

enum class LoadState {
    LOADING,
    LOADED,
    FAILED,
    INTERNET_NOT_AVBL,
    NO_CONTENT,
    PARTIAL_LOAD;
}
