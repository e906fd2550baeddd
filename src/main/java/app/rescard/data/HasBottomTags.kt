/*
 * Card data contract for an optional list of bottom tags.
 */
package app.rescard.data

import com.zomato.ui.lib.data.TagData

interface HasBottomTags {

    val bottomTags: List<TagData>?

}
