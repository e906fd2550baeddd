package app.ui.images

import com.application.zomato.R

/**
 * Images that the app's pages share.
 */
object ImageResources {
    /** The picture that an empty list page shows. */
    @JvmField
    val emptyStateImage: Int = R.drawable.empty_review_state
}
