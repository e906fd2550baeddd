package app.shared.kit.common.helpers.ext

import app.uikit.TrackingHelper
import app.utils.ListUtils
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingTagData
import f.b.b.a.tracking.TrackingHolder

/** A rating chosen on [item]'s snippet: sent as a tap on it. */
fun TrackingHelper.trackRatingSelection(item: TrackingHolder?) = sendGenericTracking(item)

/** The feedback tags offered once [rating] stars are chosen, from the rating's tag map. */
fun buildRatingUpdate(rating: Int, ratingData: RatingData?): List<RatingTagData> =
    ListUtils.getRatingTags(rating, ratingData)
