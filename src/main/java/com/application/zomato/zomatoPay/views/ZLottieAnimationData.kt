package com.application.zomato.zomatoPay.views

import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import java.io.InputStream

/**
 * A Lottie animation shown as a list item: its source (a raw resource, an asset, a JSON string, a
 * stream or a URL, the first that is set wins), the cache key of a JSON or stream source, and how
 * it plays (loop, repeat mode as in ValueAnimator, auto play).
 */
data class ZLottieAnimationData(
    val rawRes: Int? = null,
    val assetName: String? = null,
    val jsonString: String? = null,
    val reader: InputStream? = null,
    val url: String? = null,
    val cacheKey: String? = null,
    val loop: Boolean = false,
    val repeatMode: Int = 1,
    val autoPlay: Boolean = true
) : UniversalRvData
