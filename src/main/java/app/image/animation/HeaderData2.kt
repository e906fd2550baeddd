/*
 * Header content made of texts, an image and an enabled flag. HeaderFactory builds one per
 * position, and FragmentProvider maps positions to item ids and fragments and maps items back to
 * positions.
 */
package app.image.animation

import androidx.fragment.app.Fragment
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

class HeaderData2(
    var titleText: TextData? = null,
    var image: ImageData?,
    var enabled: Boolean,
    var subtitleText: TextData? = null
) {

    interface HeaderFactory {
        fun create(position: Int) : HeaderData2
    }

    interface FragmentProvider {
        fun getItemId2(position: Int): Long
        fun getPosition(item: Any): Int
        fun getFragment(position: Int): Fragment
    }
}
