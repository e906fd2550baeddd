package app.ui.snippet.listener

import com.zomato.ui.lib.data.image.ImageData

/**
 * <code>ImageHolder</code> is an item having an <code>ImageData</code>.
 */
interface ImageHolder {
    /**
     * @return <code>ImageData</code> of the <code>ImageHolder</code>.
     */
    val imageData: ImageData?
}
