/*
 * Serializable pairing of an optional version with an optional query string.
 */
package com.library.zomato.ordering.searchv14.data

import java.io.Serializable

data class ASAditionalInfo(
        val version: Version? = null,
        val query: String? = null
) : Serializable
