/*
 * Card data contract for an optional list of ResBottomContainer entries.
 */
package app.rescard.data

import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

interface HasBottomImageSubtitles {

    val bottomImageSubtitle: List<ResBottomContainer>?

}
