package com.zomato.commons.network

/**
 * The status of a [Resource], under the name the card activation screen imports.
 */
typealias ResponseStatus = Resource.Status
