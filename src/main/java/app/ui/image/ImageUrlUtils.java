package app.ui.image;

import app.ui.SpanTextUtils;

/**
 * Image URLs sized for the view that shows them.
 */
public final class ImageUrlUtils {
    private ImageUrlUtils() {
    }

    /**
     * The URL asking for an image of width x height pixels (a map image URL given without its
     * size); the URL must already carry a query string.
     */
    public static String getResizedUrl(String url, int width, int height) {
        return SpanTextUtils.appendImageSize(url, width, height);
    }
}
