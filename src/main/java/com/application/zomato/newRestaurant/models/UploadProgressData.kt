/*
 * Describes a list row showing upload progress for a feed item. It also carries layout
 * configuration and separator flags.
 */
package com.application.zomato.newRestaurant.models

import com.zomato.ui.lib.data.config.LayoutConfigData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

import app.ui.snippet.layout.LayoutConfigProvider
import app.feed.items.FeedItemBase

/**
 * Each instance gets its own default LayoutConfigData. The top separator flag can be changed
 * later, while the bottom one is fixed at construction.
 */
data class UploadProgressData(
    val state: FeedItemBase,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var shouldShowTopSeparator: Boolean = true,
    val shouldShowBottomSeparator: Boolean = true
) : UniversalRvData, LayoutConfigProvider
