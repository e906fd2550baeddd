/*
 * Two result kinds for the search config; its default is EXTERNAL.
 */
package com.library.zomato.ordering.location.search

enum class ResultType {
    INTERNAL,
    EXTERNAL
}
