package app.shared.kit.common.helpers.ext

import app.core.json.TrackingHandler
import app.utils.ListUtils
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingTagData
import f.b.b.a.tracking.TrackingHolder
import f.j.b.f.h.a.um

/** A star picked on a rating snippet: sent as the snippet's click (nothing when it turns click tracking off). */
fun TrackingHandler.trackRatingSelection(ratingSnippet: TrackingHolder?) {
    um.X3(this, ratingSnippet)
}

/** The feedback tags a rating snippet offers for the picked star value, all unselected. */
fun buildRatingUpdate(value: Int, rating: RatingData?): List<RatingTagData> =
    ListUtils.getRatingTags(value, rating)
