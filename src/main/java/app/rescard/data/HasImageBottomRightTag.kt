/*
 * Card data contract for the optional imageBottomRightTag, given as TagData.
 */
package app.rescard.data

import com.zomato.ui.lib.data.TagData

interface HasImageBottomRightTag {

    val imageBottomRightTag: TagData?

}
