package com.zomato.commons.network

/**
 * The status of a [Resource], under the name some screens use for it.
 */
typealias ResourceStatus = Resource.Status
