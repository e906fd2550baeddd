/*
 * Holds an optional mutable list of title containers and is Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import java.io.Serializable

data class ZOrderHistorySnippetInfoContainer(
        val textContainers: MutableList<ZOrderHistorySnippetTitleContainer>? = null
) : Serializable {
    companion object {}
}
