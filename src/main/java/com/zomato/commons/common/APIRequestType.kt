package com.zomato.commons.common

/**
 * HTTP method of an API call made from a server-driven page.
 */
enum class APIRequestType {
    GET,
    POST
}
