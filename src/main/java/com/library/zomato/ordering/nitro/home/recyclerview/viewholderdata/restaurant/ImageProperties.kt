/*
 * Pairs an image URL with its target ImageView; clone makes a shallow copy that shares the same
 * view.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant

import android.widget.ImageView
import java.io.Serializable

class ImageProperties(var imageUrl: String?, var imageView: ImageView) : Serializable, Cloneable {

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }
}
