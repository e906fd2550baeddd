/*
 * Value holder for one checkout message: its type and snackbar content, with an optional tag,
 * MovSnackBarMessageModel, offer category and offer. isPositiveMessage defaults to false but may
 * be null, and the animation flag defaults to false.
 */
package app.menu.curation

import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.menucart.tracking.MessageType
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData

data class MenuCheckoutMessageModel(val messageType: MessageType, val snackbarSnippetData: BaseSnackbarData?, val tagData: TagData? = null, val isPositiveMessage: Boolean? = false,
                               val movSnackBarMessage: MovSnackBarMessageModel? = null, val offerCategory: String? = null, val offer: BaseOfferData? = null, val showSnackbarUpdateAnimation: Boolean = false)
