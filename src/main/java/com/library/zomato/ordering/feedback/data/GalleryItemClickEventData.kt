/*
 * Event payload for a tapped gallery photo: the photo, its index, and optional
 * FeedbackMediaSnippetData.
 */
package com.library.zomato.ordering.feedback.data

import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.library.garsario.photos.photos.model.Photo

data class GalleryItemClickEventData(
    var photo: Photo,
    var index: Int,
    var feedbackMediaSnippetData: FeedbackMediaSnippetData?
)
