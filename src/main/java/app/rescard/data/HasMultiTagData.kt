/*
 * Card data contract for optional MultiTagData on a card.
 */
package app.rescard.data

import com.zomato.ui.lib.data.MultiTagData

interface HasMultiTagData {

    val multiTagData: MultiTagData?

}
