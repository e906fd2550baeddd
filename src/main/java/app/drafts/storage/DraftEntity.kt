/*
 * A review draft, the row type that EmptyMarker reads and writes. Every property except authorId
 * must be supplied, and authorId defaults to 0. Because this is a data class, equality, hashing
 * and copy cover every constructor property, including photos and tag maps.
 */
package app.drafts.storage

import com.zomato.library.garsario.model.SelectedPhoto
import com.zomato.library.garsario.reviews.api.model.ReviewTagItemData
import java.util.ArrayList
import java.util.HashMap

data class DraftEntity(
        var resid: Long,
        var revId: Int,
        var timestamp: Long,
        var name: String?,
        var reviewUniqueKey: String?,
        var text: String?,
        var rating: Float,
        var locality: String?,
        var ratingColor: String?,
        var restaurantCityId: Int,
        var selectedPhotos: ArrayList<SelectedPhoto?>?,
        var tagReviewMap: Map<Int?, String?>?,
        var tagWithUserMap: Map<Int?, String?>?,
        var resThumbUrl: String?,
        var authorId: Int = 0,
        var reviewTags: HashMap<String?, ArrayList<ReviewTagItemData?>?>?,
        var experience: String
)
