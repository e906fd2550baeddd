/*
 * Wishlist entry built on a RestaurantCompact. It adds Gson-read fields for action buttons, bottom
 * tags, rating snippets, a right icon and a user note.
 */
package com.application.zomato.user.bookmarks

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.NoteData
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.data.button.CircularIconData
import com.zomato.ui.lib.snippets.RatingSnippetItemData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.userModals.Wishlistitem

class WishListItemV2(compact: RestaurantCompact) : Wishlistitem(compact) {
    @SerializedName("action_buttons")
    @Expose
    var actions: List<ButtonData>? = null
        /**
         * The private setters leave these fields to Gson, which writes them by reflection, so
         * other code can only read them. Each field stays null when its key is absent from the
         * JSON.
         */
        private set

    @SerializedName("bottom_tags")
    @Expose
    var tagList: List<TagData>? = null
        private set

    @SerializedName("rating_snippets")
    @Expose
    var ratingSnippetItemData: List<RatingSnippetItemData>? = null
        private set

    @SerializedName("right_icon")
    @Expose
    var rightIconData: CircularIconData? = null
        private set

    @SerializedName("note")
    @Expose
    var userNote: NoteData? = null
        private set
}
