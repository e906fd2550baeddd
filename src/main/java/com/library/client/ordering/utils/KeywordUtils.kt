package com.library.client.ordering.utils

/**
 * A search keyword as the search sends it: without the spaces around it, and null when nothing
 * is left.
 */
fun normalizeKeyword(keyword: String?): String? = keyword?.trim()?.takeIf { it.isNotEmpty() }
