/*
 * Card data contract for optional TextStripData on a card.
 */
package app.rescard.data

import com.zomato.ui.lib.data.listing.TextStripData

interface HasTextStripData {

    val textStripData: TextStripData?

}
