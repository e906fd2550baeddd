/*
 * Turns uploader events into progress rows on the restaurant screen. Keys 100 and 101 make review
 * rows, 102 only refreshes reviews, and 200 makes photo rows. onItemEvent shows a header row and
 * saves the upload on the host. onItemUpdated then shows a footer on success or a retry divider on
 * failure, and that divider reuses what onItemEvent saved.
 */
package app.restaurant.detail

import app.feed.items.FeedItemBase
import app.restaurant.photos.events.ReviewActionListener
import app.utils.ResourceHelper
import com.application.zomato.R
import com.application.zomato.data.UploadObjectWrapper
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.zomato.zdatakit.restaurantModals.Review

/**
 * UploadStatusCallback
 * Callbacks for the uploader.
 */
class UploadStatusCallback(val host: RestaurantShopfrontViewModel): ReviewActionListener {
    override fun onItemEvent(
        actionKey: Int,
        position: Int,
        updateAnimation: String?,
        `object`: Any?
    ) {
        when (actionKey) {
            100,
            101 -> {
                when (`object`) {
                    is UploadObject -> {
                        // Uploads for other restaurants are ignored, so they never show a row or
                        // replace uploadObject.
                        if (`object`.resId == host.resId) {
                            host.interaction.updateUploadProgress(
                                FeedItemBase.HeaderItem2(
                                    "upload_progress_review",
                                    ResourceHelper.getString(R.string.sending_your_review),
                                    `object`
                                ))
                            // Saved so that a later failure in onItemUpdated can attach it to the
                            // retry row.
                            host.uploadObject = `object`
                        }
                    }
                }
            }
            200 -> {
                when (`object`) {
                    is UploadObjectWrapper -> {
                        if (`object`.restaurantId == host.resId) {
                            // Three photos give sending_your_photos, while one or zero give
                            // sending_your_photo.
                            val message: String = if ((`object` as UploadObjectWrapper).totalPhotosToUpload > 1) {
                                ResourceHelper.getString(R.string.sending_your_photos)
                            } else {
                                ResourceHelper.getString(R.string.sending_your_photo)
                            }
                            host.interaction.updateUploadProgress(
                                FeedItemBase.HeaderItem2(
                                    "upload_progress_photo", message, `object`
                            )
                            )
                            // Kept as the fallback payload for the photo retry row.
                            host.uploadObjectWrapper = `object`
                        }
                    }
                }
            }
        }
    }

    override fun onItemUpdated(
        actionKey: Int,
        position: Int,
        restaurantId: Int,
        `object`: Any?,
        eventId: Int,
        isChanged: Boolean,
        updateString: String?
    ) {
        when (actionKey) {
            100,
            101 -> {
                // The success footer is posted without checking the restaurant id. Only the
                // refresh below requires a Review for the host's restaurant.
                if (isChanged) {
                    host.interaction.updateUploadProgress(
                           FeedItemBase.FooterItem2(
                            "upload_progress_review",
                            ResourceHelper.getString(R.string.review_done),
                            `object`
                        )
                    )
                    if (`object` is Review && `object`?.restaurant?.id == host.resId) {
                        host.interaction.refreshReviewPage()
                        // Marks every rating renderer as reviewed and re-sets the whole list after
                        // each one it finds. A list with no rating renderer is not re-set.
                        host.renderList.forEach {
                            if (it is RestaurantRatingRendererData) {
                               it.restaurantRatingResetData?.isReviewed = true
                                host.interaction.setItems(host.renderList)
                            }
                        }
                    }
                } else {
                    // The retry row carries the upload that onItemEvent saved, which is null if
                    // none was saved.
                    host.interaction.updateUploadProgress(
                           FeedItemBase.DividerItem(
                            "upload_progress_review",
                            ResourceHelper.getString(R.string.click_for_retry),
                            host.uploadObject
                        )
                    )
                }
            }
            // Only refreshes the review page, and shows no progress row.
            102 -> {
                if (isChanged &&
                    `object` is Review &&
                    `object`?.restaurant?.id == host.resId) {
                    host.interaction.refreshReviewPage()
                }
            }
            200 -> {
                if ( restaurantId == host.resId) {
                    if (isChanged) {
                        val photos = `object` as? ArrayList<*>
                        val uploadCount = photos?.size
                        // A list of two photos gives photos_added, one or zero gives photo_added,
                        // and a non-list object gives a null title.
                        val title = when {
                            uploadCount == null -> null
                            uploadCount > 1 -> ResourceHelper.getString(R.string.photos_added)
                            else -> ResourceHelper.getString(R.string.photo_added)
                        }
                           host.interaction.updateUploadProgress(
                               FeedItemBase.FooterItem2(
                                   "upload_progress_photo",
                                   title,
                                   `object`
                               )
                           )
                    } else {
                       // A null object falls back to the wrapper saved by onItemEvent.
                       host.interaction.updateUploadProgress(
                               FeedItemBase.DividerItem(
                                "upload_progress_photo",
                                ResourceHelper.getString(R.string.click_for_retry),
                                `object` ?: host.uploadObjectWrapper
                            )
                        )
                    }
                }
            }
        }
    }
}
