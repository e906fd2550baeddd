/*
 * Card data contract for an optional list of vertical subtitle listing entries.
 */
package app.rescard.data

import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

interface HasVerticalSubtitles {

    val verticalSubtitles: List<VerticalSubtitleListingData>?

}
