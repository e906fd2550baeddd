/*
 * Holds one collection as Gson parses it from JSON. Each constructor field is bound to a
 * snake_case key through @SerializedName and marked @Expose, and every field has a default value.
 * Most fields are private, so callers read the snippet items, name, description, image, restaurant
 * count, deeplink and share URL through the getters below, which return the stored values
 * unchanged. subtitle is the one field exposed directly as a public property.
 */
package collection.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zdatakit.common.AppIndexInfo
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.userModals.UserCompact

/**
 * The nullable fields default to null, so a caller must expect null for any key the payload leaves
 * out. gaTitle and shareUrl are instead declared non-null String with empty-text defaults.
 */
data class CollectionApiResponseV2(
    @Expose
    @SerializedName("app_horizontal_tile_url")
    private val appHorizontalTileUrl: String? = null,
    @Expose
    @SerializedName("app_long_tile_url")
    private val appLongTileUrl: String? = null,
    @Expose
    @SerializedName("collection_type")
    private val collectionType: String? = null,
    @Expose
    @SerializedName("description")
    private val description: String? = null,
    @Expose
    @SerializedName("image_url")
    private val imageUrl: String? = null,
    @Expose
    @SerializedName("is_bookmarked")
    private val isBookmarked: Int? = null,
    @Expose
    @SerializedName("name")
    private val name: String? = null,
    @Expose
    @SerializedName("num_bookmarks")
    private val numBookmarks: Int? = null,
    @Expose
    @SerializedName("num_restaurants")
    private val numRestaurants: Int? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @Expose
    @SerializedName("tags")
    private val tags: String? = null,
    @Expose
    @SerializedName("user_collection_id")
    private val userCollectionId: Int? = null,
    @Expose
    @SerializedName("collection_items")
    private val collectionItems: List<SnippetResponseData>? = null,
    @Expose
    @SerializedName("app_indexing_info")
    private val appIndexInfoSection: AppIndexInfo.AppIndexInfoSection? = null,
    @Expose
    @SerializedName("user")
    private val mUser: UserCompact? = null,


    @Expose
    @SerializedName("restaurant")
    private val restaurant: RestaurantCompact? = null,
    @Expose
    @SerializedName("url")
    private val mWebViewUrl: String? = null,
    @Expose
    @SerializedName("type")
    private val mCollectionTypeForEvents: String? = null,
    @Expose
    @SerializedName("GAText")
    private val gaTitle: String = "",
    @Expose
    @SerializedName("share_url")
    private val shareUrl: String = "",
    @Expose
    @SerializedName("deeplink")
    private val deeplink: String? = null
    ) {
    // Returns the parsed collection_items list unchanged, or null when the key was absent, so
    // callers must handle null as well as an empty list.
    fun getItems(): List<SnippetResponseData>? {
        return collectionItems
    }

    fun getDeeplink(): String? {
        return deeplink
    }

    fun getDescription(): String? {
        return description
    }

    fun getImageUrl(): String? {
        return imageUrl
    }

    fun getName(): String? {
        return name
    }

    fun getNumRestaurants(): Int? {
        return numRestaurants
    }

    // The return type is non-null because shareUrl is declared String with a default, unlike the
    // nullable getters above.
    fun getShareUrl(): String {
        return shareUrl
    }
}
