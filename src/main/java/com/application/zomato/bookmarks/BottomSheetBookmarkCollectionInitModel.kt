package com.application.zomato.bookmarks

import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import java.io.Serializable

/**
 * What the bookmark collection sheet opens with: the modal page when it is already known, else the
 * restaurant whose modal page is fetched (its id and source); the fetched page is kept here.
 */
class BottomSheetBookmarkCollectionInitModel(
    var modalData: NextPageBookmarkCollectionData? = null,
    val resData: SaveBookmarkCollectionModalData? = null
) : Serializable
