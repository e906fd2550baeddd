/*
 * Card data contract for an optional list of top tags.
 */
package app.rescard.data

import com.zomato.ui.lib.data.TagData

interface HasTopTags {

    val topTags: List<TagData>?

}
