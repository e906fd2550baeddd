/*
 * Stores a user's flags for a restaurant as the strings "true" or "false", in the form they arrive
 * in JSON, and exposes them as booleans. The readers parse these strings with Boolean.valueOf, and
 * the setters write the two literal strings back.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Wishlistuser implements Serializable {

	@SerializedName("favorite")
	@Expose
	public String favorite = "false";
	@SerializedName("wishlist")
	@Expose
	public String wishlist = "false";
	@SerializedName("beenthere")
	@Expose
	public String beenthere = "false";
	@SerializedName("speeddial")
	@Expose
	public String speeddial = "false";
	@SerializedName("rating")
	@Expose
	public String rating = "0";
    @Expose
    @SerializedName("rating_color")
    public String ratingColor;

	public Wishlistuser() {

	}

	public String getRating() {
		// Returns the stored rating unless it is null, empty or the literal "false"; each of those
		// cases gives "0".
		if (rating != null && !rating.isEmpty() && (!rating.equals("false"))) {
			return rating;
		} else
			return "0";
	}

    public String getRatingColor() {
        return ratingColor;
    }

	public boolean isUserBeenThere() {
		if (beenthere != null && !beenthere.isEmpty()) {
			// Boolean.valueOf ignores case, so "TRUE" gives true, while "yes", "1" or any other
			// text gives false.
			return Boolean.valueOf(beenthere);
		} else
			return false;
	}

    public boolean isUserFavourite() {
        if (favorite != null && !favorite.isEmpty()) {
            return Boolean.valueOf(favorite);
        } else
            return false;
    }

	public boolean isUserSpeedDial() {
		if (speeddial != null && !speeddial.isEmpty()) {
			return Boolean.valueOf(speeddial);
		} else
			return false;
	}

	public boolean isUserWishlist() {
		if (wishlist != null && !wishlist.isEmpty()) {
			return Boolean.valueOf(wishlist);
		} else
			return false;
	}

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRatingColor(String ratingColor) {
        this.ratingColor = ratingColor;
    }

    public void setUserBeenThere(boolean beenthere) {
        // Writes the literal string so the value stays in the form the readers parse.
        this.beenthere = beenthere ? "true" : "false";
    }

    public void setUserFavorite(boolean favorite) {
		this.favorite = favorite ? "true" : "false";
    }

    public void setUserSpeedDial(boolean speeddial) {
        this.speeddial = speeddial ? "true" : "false";
    }

    public void setUserWishlist(boolean wishlist) {
		this.wishlist = wishlist ? "true" : "false";
	 }

}
