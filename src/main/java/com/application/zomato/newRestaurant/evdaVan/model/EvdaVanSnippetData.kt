/*
 * Recycler view item built from an EvdaVan that copies the card's text, image and button fields
 * for display. When the card's title or body is empty, it falls back to the first section.
 * Impression tracking shares a flag, keyed by the item type, that is stored in the ReviewSection.
 */
package com.application.zomato.newRestaurant.evdaVan.model

import android.text.TextUtils
import app.collection.callback.ReviewSection
import app.spans.RichTextFormatter
import app.tracking2.TrackingHelper
import app.ui.rv.data.ImpressionTrackable
import app.utils.CollectionUtils
import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVan
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import com.zomato.zdatakit.restaurantModals.KeyValue

class EvdaVanSnippetData(evdaVan: EvdaVan, private val trackingIndex: ReviewSection?) : CustomRecyclerViewData(), CustomRestaurantData, ImpressionTrackable {

    var title: String? = null
    var description: CharSequence? = null
    var backgroundImageUrl: String? = null
    var buttonText: String? = null
    var tagText: String? = null
    private val adsMetaData: ArrayList<KeyValue>?
    var productImageUrl: String? = null

    /**
     * The key is the type as a string, which is "137" once init has run, so items of this type
     * share one flag within a ReviewSection.
     */
    fun getTrackId() = "$type"

    /**
     * Returns false when there is no tracking section. Otherwise it reports whether this key's
     * flag is set.
     */
    override fun shouldTrack(): Boolean {
        var ret = false
        if (trackingIndex != null) {
            ret = trackingIndex.isTrackingFlagSet(getTrackId())
        }
        return ret
    }

    override fun trackImpression(position: Int) {
        // Ad metadata is sent even when trackingIndex is null; only the flag update is skipped.
        TrackingHelper.trackJadImpression(adsMetaData)
        trackingIndex?.setTrackingFlag(getTrackId())
    }

    init {
        type = 137
        title = evdaVan.evdaVanCard?.title

        if (TextUtils.isEmpty(title) && !CollectionUtils.isNullOrEmpty(evdaVan.sections)) {
            title = evdaVan.sections?.get(0)?.sectionHeader?.title
        }

        // A null body text is formatted as an empty string, which leads to the section fallback
        // below.
        description = RichTextFormatter.format(evdaVan.evdaVanCard?.bodyText ?: "", false)
        if (TextUtils.isEmpty(description) && !CollectionUtils.isNullOrEmpty(evdaVan.sections)) {
            description = RichTextFormatter.format(evdaVan.sections?.get(0)?.description ?: "", false)
        }
        backgroundImageUrl = evdaVan.evdaVanCard?.imageUrl
        buttonText = evdaVan.evdaVanCard?.buttonText
        tagText = evdaVan.evdaVanCard?.tagText
        adsMetaData = evdaVan.adsMetaData
        productImageUrl = evdaVan.header?.productImageUrl
    }
}
