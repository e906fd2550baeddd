/*
 * An immutable value bundle for an offer snackbar update, pairing display data with offer details
 * and flags; every field has a default, so callers pass only what they have.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.menucart.tracking.MessageType
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

data class OfferSnackBarData(
    val offerType: MessageType? = null,
    val newSnackbarState: String? = null,
    val snackbarSnippetData: BaseSnackbarData? = null,
    val offerTag: TagData? = null,
    val isPositiveMessage: Boolean? = false,
    val offerCategory: String? = null,
    val offerData: BaseOfferData? = null,
    val isOfferUnlockedAlready: Boolean = false,
    val showSnackbarUpdateAnimation: Boolean = false
)
