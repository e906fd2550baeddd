/*
 * Card data contract for the optional imageTopLeftTag, given as TagData.
 */
package app.rescard.data

import com.zomato.ui.lib.data.TagData

interface HasImageTopLeftTag {

    val imageTopLeftTag: TagData?

}
