package com.zomato.zimageloader

import android.widget.ImageView

/**
 * Loads imageUrl into this view with the default placeholder (image type 0), without a progress
 * bar.
 */
fun ImageView.loadImageWithPlaceholder(imageUrl: String?) {
    ZImageLoader.loadImageWithPlaceholder(this, null, imageUrl, 0)
}
