package app.utils

import android.net.Uri

/** Image url helpers. */
object ZImageUtils {

    /**
     * The image's url asking for a copy that fits a [height] x [width] pixel box, keeping its
     * proportions (the size goes in the "h" and "w" query parameters, the url's own query stays);
     * a null or empty url, or a box with no size, is returned as it is.
     */
    @JvmStatic
    fun getProportionalImageUrl(url: String?, height: Int, width: Int): String? {
        if (url.isNullOrEmpty() || height <= 0 || width <= 0) return url
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("h", height.toString())
            .appendQueryParameter("w", width.toString())
            .build().toString()
    }
}
