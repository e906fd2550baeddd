/*
 * Page state that can be serialized for the full-screen player: the current position in mediaList,
 * the list of items (which may be null), optional show details, and a required flag for whether
 * sound was muted before.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData

import java.io.Serializable

class FullScreenVideoPlayer1PageData(
    var index: Int = 0,
    val mediaList: List<FullScreenVideoPlayer1Data?>? = null,
    val tvShowDetailPageData: TvShowDetailPageData? = null,
    var isMutedPreviously: Boolean
) : Serializable
