/*
 * Lets a model expose its image data, which may be null.
 */
package app.ui.data

import com.zomato.ui.lib.data.text.ZImageData

interface ImageDataProvider{
    val zImageData: ZImageData?
}
