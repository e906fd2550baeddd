package app.drafts.storage

import com.zomato.library.garsario.model.SelectedPhoto
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import java.util.ArrayList
import java.util.HashMap

/**
 * Mutable row for a saved review draft. The collection fields are the shapes JsonConverter parses
 * from JSON strings.
 */
data class DraftEntity(
        var id: Long,
        var revId: Int,
        var timestamp: Long,
        var name: String?,
        var reviewUUID: String?,
        var text: String?,
        var rating: Float,
        var locality: String?,
        var color: String?,
        var restaurantCityId: Int,
        var selectedPhoto: ArrayList<SelectedPhoto?>?,
        var reviewUserTags: Map<Int?, String?>?,
        var withUserTags: Map<Int?, String?>?,
        var resThumbUrl: String?,
        var authorId: Int,
        var reviewTags: HashMap<String?, ArrayList<ReviewTagItemData?>?>?,
        var reviewTypes: String
)
