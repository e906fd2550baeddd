package com.zomato.library.mediakit.photos.photo

/**
 * Values the photo screens pass to each other in their arguments.
 */
object PhotoConstants {

    /** Which page opened a photo list: the restaurant's photos or the merchant's own photos. */
    enum class Source {
        PHOTO,
        MERCHANT_PHOTO
    }
}
