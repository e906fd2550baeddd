/*
 * Turns a network cart button banner into the view data the cart button shows. The title and
 * subtitle become text data, the image is centred with a transparent fallback colour, and the
 * gradient is passed through unchanged. A null banner gives null.
 */
package app.dine.suborder.cart.payment

import android.widget.ImageView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartButtonBanner
import com.zomato.ui.lib.data.GradientColorData
import com.zomato.ui.lib.data.text.ZImageData
import com.zomato.ui.lib.data.text.ZTextData

class CartButtonBannerData(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val imageData: ZImageData? = null,
    val gradientData: GradientColorData? = null
) {
    /**
     * Not a constructor parameter, so every instance starts enabled and callers switch it off
     * afterwards.
     */
    var enabled = true

    companion object {
        fun toButtonBannerData(banner: DineSuborderCartButtonBanner?): CartButtonBannerData? {
            return banner?.run {
                CartButtonBannerData(
                    titleData = ZTextData.Companion.create(34, title),
                    subtitleData = ZTextData.Companion.create(13, subtitle, defaultTextColor = R.color.sushi_black),
                    imageData = ZImageData.fromImageData(image, fallBackColorRes = R.color.color_transparent, type = ImageView.ScaleType.CENTER),
                    gradientData = gradientColorData
                )
            }
        }
    }
}
