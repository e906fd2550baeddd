package com.zomato.commons.network

/**
 * The status of a [Resource], under the short name some screens import.
 */
typealias Status = Resource.Status
