package app.location

import app.core.state.AppBridgeHolder
import com.zomato.ui.lib.data.SimpleImageDimension

/**
 * The image url asked at the given size (pixels), through the app's image url formatting; the url
 * itself when the app gives none.
 */
fun String.useTiny(width: Int, height: Int): String =
    AppBridgeHolder.bridge?.formatWithSource(this, SimpleImageDimension(width, height)) ?: this
