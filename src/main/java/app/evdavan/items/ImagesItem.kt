/*
 * A list row that holds a set of captioned images and a mutable index, and reports the type id
 * kept in its companion.
 */
package app.evdavan.items

import app.caption.image.CaptionImageView.CaptionImageData
import app.list.item.Typed

class ImagesItem(images: List<CaptionImageData>) : Typed {

    @JvmField
    var images: List<CaptionImageData> = images

    @JvmField
    var index = 0

    companion object {
        /**
         * This id is shared by all instances and can be reassigned, which changes the type every
         * ImagesItem reports.
         */
        var itemType: Int = 813
    }

    override fun getType(): Int {
        return itemType
    }
}
