package app.review.tag.model

import java.io.Serializable

/**
 * One entry of a review's tag list as Gson reads it: the tag's id, its text and whether the
 * reviewer picked it.
 */
class RvItemData(
    var id: String? = null,
    var text: String? = null,
    var isSelected: Boolean = false
) : Serializable
