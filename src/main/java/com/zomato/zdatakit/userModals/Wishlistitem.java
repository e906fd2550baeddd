/*
 * Represents a wishlisted restaurant entry, built from JSON by Gson, from a RestaurantCompact or
 * from a Parcel. Location, rating and per-user flags live in nested RestaurantLocation, UserRating
 * and Wishlistuser objects. Most accessors delegate to these objects and parse the numeric strings
 * they hold into numbers. Equality depends only on the restaurant id.
 */
package com.zomato.zdatakit.userModals;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.RestaurantLocation;

import java.io.Serializable;

public class Wishlistitem implements Serializable, Parcelable{

	@SerializedName("id")
	@Expose
	public int id;
	@SerializedName("location")
	@Expose
	public RestaurantLocation location;
	@SerializedName("name")
	@Expose
	public String name;
	@SerializedName("mobile_phone")
	@Expose
	public String phone;
	@SerializedName("cuisines")
	@Expose
	public String cuisines;
	@SerializedName("url")
	@Expose
	public String url;
	@SerializedName("thumb")
	@Expose
	public String thumb;
	@SerializedName("user_rating")
	@Expose
	public UserRating userRating;
	@SerializedName("user")
	@Expose
	public Wishlistuser wishlistuser;
	/**
	 * Not mapped from JSON; it starts false and is the one field besides id that travels through
	 * the parcel without being a string.
	 */
	public boolean wishlistRunning;
	/**
	 * Creates the nested objects and blank strings so the delegating getters do not hit null on a
	 * freshly built item; thumb stays null.
	 */
	public Wishlistitem() {
		location = new RestaurantLocation();
		userRating = new UserRating();
		wishlistuser = new Wishlistuser();
		name = "";
		cuisines ="";
		url = "";
		id= 0;
		phone = "";
		wishlistRunning =false;
	}


	@Override
	public boolean equals(Object o) {
		// Two items are equal when their ids match, whatever their other fields hold.
		return o instanceof Wishlistitem && ((Wishlistitem) o).get_id()==id;
	}

	public int getCityId() {
		return location.getCityId();
	}

	public double getLatitude() {
		// A null or empty latitude string gives 0; otherwise "12.97" becomes 12.97, and a
		// non-numeric string makes the parse throw NumberFormatException.
		if (!TextUtils.isEmpty(location.getLatitude())) {
			return Double.valueOf(location.getLatitude());
		}

		return 0;
	}

	public String getLocality() {
		return location.getLocality();
	}

	public String getLocalityVerbose() {
		return location.getLocalityVerbose();
	}

	public RestaurantLocation getLocation() {
		return location;
	}

	public double getLongitude() {
		if (!TextUtils.isEmpty(location.getLongitude())) {
			return Double.parseDouble(location.getLongitude());
		}

		return 0;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public double getRating() {

		// Parses the aggregate score stored in userRating: "3.8" gives 3.8, and null or "" gives
		// 0. Unlike UserRating.getAggregateRatingNumber, a non-numeric value throws
		// NumberFormatException to the caller.
		if (userRating.aggregateRating != null
                && !userRating.aggregateRating.isEmpty()) {
			return  Double.parseDouble(userRating.aggregateRating);
		}

		return 0;
	}

	public String getRatingColor() {
		return userRating.ratingColor;
	}

	public String getRatingText() {
		return userRating.ratingText;
	}

	public String getThumb() {
		return thumb;
	}

    public UserRating getUserRating() {
        return userRating;
    }

	public int getVotes() {

		// Also checks userRating for null; "120" becomes 120, and a null or empty vote string
		// yields 0.
		if (userRating != null && userRating.votes != null
                && !userRating.votes.isEmpty()) {
			return Integer.parseInt(userRating.votes);
		}
		return 0;
	}

	public boolean getWishlistRunning() {
		return wishlistRunning;
	}

    public Wishlistuser getWishlistuser() {
        return wishlistuser;
    }

    public String get_cuisines() {
		return cuisines;
	}

	public int get_id() {
		return id;
	}

	public String get_url() {
		return url;
	}

    public boolean isBeenthere() {
        return wishlistuser.isUserBeenThere();
    }

    public boolean isFav() {
        return wishlistuser.isUserWishlist();
    }

    public boolean isSpeedDial() {
        return wishlistuser.isUserSpeedDial();
    }

    public boolean isWishList() {
        return wishlistuser.isUserWishlist();
    }

    public void setBeenthere(boolean beenthere) {
        wishlistuser.setUserBeenThere(beenthere);
    }

	public void setCityId(int cityid) {
		this.location.setCityId(cityid);
	}

    public void setFav(boolean fav) {
        wishlistuser.setUserFavorite(fav);
    }

	public void setLatitude(double latitude) {
		this.location.setLatitude(String.valueOf(latitude));
	}

	public void setLongitude(double longitude) {
		this.location.setLongitude(String.valueOf(longitude));
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRatingColor(String ratingColor) {
		userRating.ratingColor = ratingColor;
	}

	public void setRatingText(String ratingText) {
		userRating.ratingText = ratingText;
	}

    public void setSpeedDial(boolean speeddial) {
        wishlistuser.setUserSpeedDial(speeddial);
    }

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	/**
	 * Stores the count as a string, so 45 becomes "45", which getVotes parses back.
	 */
	public void setVotes(int votes) {
			userRating.votes = String.valueOf(votes);
	}

	public void setWishList(boolean isWishlist) {
        wishlistuser.setUserWishlist(isWishlist);
	}

	public void setWishlistRunning(boolean wishlistRunning) {
		this.wishlistRunning = wishlistRunning;
	}

	public static class Container implements Serializable {

		@SerializedName("restaurant")
		@Expose
		public Wishlistitem wishlistitem;

		public Wishlistitem getWishlistitem() {
			// Converts the name from HTML to plain text and stores the result back into the item
			// on every call, so the item itself is changed; it needs wishlistitem to be non-null.
			wishlistitem.name = Strings.htmlToText(wishlistitem.getName());
			return wishlistitem;
		}

		public void setWishlistitem(Wishlistitem wishlistitem) {
			this.wishlistitem = wishlistitem;
		}

	}

	/**
	 * Copies the display fields from a RestaurantCompact; the RestaurantLocation created above is
	 * then replaced by the compact's location object.
	 */
	public Wishlistitem(RestaurantCompact compact) {
		location = new RestaurantLocation();
		userRating = new UserRating();
		wishlistuser = new Wishlistuser();
		
		name = compact.getName();
		cuisines = compact.getCuisines();
		location = compact.getLocation();
		userRating.ratingColor = compact.getRatingColor();
		userRating.ratingText = compact.getRatingText();
		thumb = compact.getThumbimage();
		id = compact.getId();
		
        // Converted to its string form so that getRating can parse it back into a number.
        userRating.aggregateRating = String
			.valueOf(compact.getRatingEditorOverall());
		phone = compact.getPhone();
		wishlistuser.setUserWishlist(compact.isUserWishlist());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.name);
		dest.writeString(this.phone);
		dest.writeString(this.cuisines);
		dest.writeString(this.url);
		dest.writeString(this.thumb);
		// The boolean crosses the parcel as a single byte, 1 or 0.
		dest.writeByte(this.wishlistRunning ? (byte) 1 : (byte) 0);
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so the two methods must change
	 * together. The nested location, rating and user objects are not created here and remain null.
	 */
	public Wishlistitem(Parcel in) {
		this.id = in.readInt();
		this.name = in.readString();
		this.phone = in.readString();
		this.cuisines = in.readString();
		this.url = in.readString();
		this.thumb = in.readString();
		this.wishlistRunning = in.readByte() != 0;
	}

	public static final Parcelable.Creator<Wishlistitem> CREATOR = new Parcelable.Creator<Wishlistitem>() {
		public Wishlistitem createFromParcel(Parcel source) {
			return new Wishlistitem(source);
		}

		public Wishlistitem[] newArray(int size) {
			return new Wishlistitem[size];
		}
	};
}
