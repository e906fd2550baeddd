package app.base.ui.android.images

import app.ui.EmptyStateIcons

/**
 * Images of the empty states that the common icon set lacks. The first commit has no art for an
 * empty search, so "no results" shows the empty list (no menu) image.
 */
object EmptyStateImages {
    @JvmField
    var noResults: Int = EmptyStateIcons.noMenuIcon
}
