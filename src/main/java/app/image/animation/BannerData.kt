/*
 * Holds banner text and images, and BannerFactory creates a BannerData for a given position.
 */
package app.image.animation

import com.zomato.ui.lib.data.image.ImageData

class BannerData(
    type: Int,
    val title: String,
    val subtitle: String? = null,
    val image: ImageData? = null,
    val secondaryImage: ImageData? = null
) {

    interface BannerFactory {
        fun create(position: Int) : BannerData
    }
}
