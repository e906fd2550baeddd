/*
 * Restaurant details read from JSON, covering name, status, rating, click action, location, table
 * categories, phone, bookmark, share, review ID, app indexing and photo metadata. Java
 * serialization of an instance works only if every non-null referenced object is Serializable too.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.zdatakit.common.AppIndexInfo
import com.zomato.zdatakit.userModals.UserRating
import java.io.Serializable

class RestaurantMetaData : Serializable {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null
        /**
         * With a private setter, only this class or Gson by reflection can fill the value, and
         * other code can only read it.
         */
        private set

    @SerializedName("rating")
    @Expose
    var rating: UserRating? = null
        private set

    @SerializedName("click_action")
    @Expose
    var button: ActionItemData? = null

    @SerializedName("location")
    @Expose
    var location: RestaurantMapLocationData? = null

    @SerializedName("table_category_details")
    @Expose
    var tableCategoryDetails: TableCategoryDetails? = null
        private set

    @SerializedName("res_phone")
    @Expose
    var resPhoneNumbers: String? = null
        private set
    @SerializedName("bookmark")
    @Expose
    var bookmarkData: BookmarkData? = null
        private set
    @SerializedName("share")
    @Expose
    var share: ShareData? = null

    /**
     * Int.MIN_VALUE remains when user_review_id is absent, because the no-arg constructor runs
     * this initializer before Gson fills fields.
     */
    @SerializedName("user_review_id")
    @Expose
    val userReviewId: Int = Int.MIN_VALUE

    @SerializedName("app_indexing_info")
    @Expose
    var appIndexingInfo: AppIndexInfo? = null
        private set

    @SerializedName("photos_meta")
    @Expose
    var photosMetaData: RestaurantPhotoMetadata? = null
}
