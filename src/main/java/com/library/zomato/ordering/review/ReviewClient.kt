package com.library.zomato.ordering.review

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * The curation that turns a feed post into its snippet rows, for curators that meet posts among
 * their snippets.
 */
fun getFeedPostCurationLambda(): (Any) -> List<UniversalRvData> = ReviewClientGetFeedPostCurationLambda1
