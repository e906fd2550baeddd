/*
 * Card data contract for imageTopTagText, which is a TagData, not plain text.
 */
package app.rescard.data

import com.zomato.ui.lib.data.TagData

interface HasImageTopTagText {

    val imageTopTagText: TagData?

}
