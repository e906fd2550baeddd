/*
 * Extends ImageData with a nullable bitmap string that Gson reads from the bitmap key.
 */
package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.image.ImageData

class VideoThumbnailData constructor(
    @SerializedName("bitmap")
    @Expose
    var bitmap: String? = null
) : ImageData("")
