/*
 * Models a photo as Gson reads it from JSON and writes it back, plus a few client-side flags that
 * carry no Gson annotations. Responses arrive wrapped. ResponseContainer holds an OuterContainer
 * under "response", whose "photos" array holds Container objects that each wrap one photo under
 * "photo". NewOuterContainer covers the flatter shape where "photos" holds the photos directly.
 * Each getPhotos unwraps its wrappers into a fresh list, and each setPhotos rebuilds the wrappers
 * from a plain list, so callers only handle ZPhotoDetails. Comments and likes use the same
 * wrap-and-unwrap pattern through ZComment.Container and ZLike.Container.
 */
package com.zomato.zdatakit.restaurantModals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.ui.lib.data.image.ScaleType;
import com.zomato.zdatakit.userModals.UserCompact;

import app.ui.snippet.listener.Identifiable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class ZPhotoDetails implements Serializable, Identifiable {

    public static class ResponseContainer implements Serializable {
        @SerializedName("response")
        @Expose
        public ZPhotoDetails.OuterContainer photoContainer;

        /**
         * Starting with an empty OuterContainer lets getPhotos on a fresh instance return an empty
         * list. Gson uses this no-arg constructor, so the default stays when the JSON has no
         * "response" key.
         */
        public ResponseContainer() {
            photoContainer = new ZPhotoDetails.OuterContainer();
        }

        public ArrayList<ZPhotoDetails> getPhotos() {
            return photoContainer.getPhotos();
        }
    }

    public static class NewOuterContainer implements Serializable {
        @SerializedName("photos")
        @Expose
        public ArrayList<ZPhotoDetails> photoDetails;

        public NewOuterContainer() {
            this.photoDetails = new ArrayList<>();
        }

        /**
         * Returns a new list holding the same photo objects, so adding or removing entries in the
         * result leaves photoDetails unchanged. A null photoDetails yields an empty list.
         */
        public ArrayList<ZPhotoDetails> getPhotos() {
            ArrayList<ZPhotoDetails> arrayList = new ArrayList<>();
            if (photoDetails != null) {
                arrayList.addAll(photoDetails);
            }

            return arrayList;
        }

        /**
         * Copies into a new list rather than keeping the caller's list, so later changes to photos
         * do not show up here.
         */
        public void setPhotos(ArrayList<ZPhotoDetails> photos) {
            photoDetails = new ArrayList<>();
            photoDetails.addAll(photos);
        }
    }

    public static class OuterContainer implements Serializable {
        @SerializedName("photos")
        @Expose
        public ArrayList<ZPhotoDetails.Container> photoContainers;

        public OuterContainer() {
            this.photoContainers = new ArrayList<>();
        }

        /**
         * Unwraps each Container in order, so three containers give three photos in the same
         * order. A container whose photo is null adds a null entry, and a null photoContainers
         * gives an empty list.
         */
        public ArrayList<ZPhotoDetails> getPhotos() {
            ArrayList<ZPhotoDetails> arrayList = new ArrayList<>();
            if (photoContainers != null) {
                for (ZPhotoDetails.Container container : photoContainers) {
                    arrayList.add(container.getPhotoDetails());
                }
            }

            return arrayList;
        }

        /**
         * Wraps every photo in a new Container and discards the previous wrappers. getPhotos
         * afterwards returns the same photo objects in the same order.
         */
        public void setPhotos(ArrayList<ZPhotoDetails> photos) {
            photoContainers = new ArrayList<>();
            for (ZPhotoDetails photo : photos) {
                ZPhotoDetails.Container container = new ZPhotoDetails.Container();
                container.setPhotoDetails(photo);
                photoContainers.add(container);
            }
        }
    }

    public static class Container implements Serializable, Parcelable {
        @SerializedName("photo")
        @Expose
        public ZPhotoDetails photoDetails;

        public int describeContents() {
            return 0;
        }

        /**
         * Gson calls this constructor before filling fields, so an entry with no "photo" key still
         * holds an empty ZPhotoDetails rather than null.
         */
        public Container() {
            this.photoDetails = new ZPhotoDetails();
        }

        public ZPhotoDetails getPhotoDetails() {
            return photoDetails;
        }

        public void setPhotoDetails(ZPhotoDetails photoDetails) {
            this.photoDetails = photoDetails;
        }

        public void writeToParcel(Parcel dest, int flags) {
        }

        public Container(Parcel in) {

        }

        public static final Creator<ZPhotoDetails.Container> CREATOR = new Creator<ZPhotoDetails.Container>() {
            public ZPhotoDetails.Container createFromParcel(Parcel source) {
                return new ZPhotoDetails.Container(source);
            }

            public ZPhotoDetails.Container[] newArray(int size) {
                return new ZPhotoDetails.Container[size];
            }
        };
    }

    /**
     * Gson reads the id from either "photo_id" or "id" and writes it as "photo_id". The defaults
     * on this and the following fields stay in place for any key the JSON leaves out, because Gson
     * runs the field initializers through the implicit no-arg constructor.
     */
    @Expose
    @SerializedName(alternate = {"id"}, value = "photo_id")
    public String id = "";
    @Expose
    @SerializedName("url")
    public String url = "";
    @Expose
    @SerializedName("thumb_url")
    public String thumbUrl = "";
    @Expose
    @SerializedName("type")
    public String type = "";
    @Expose
    @SerializedName("user_name")
    public String userName = "";
    @Expose
    @SerializedName("user")
    public UserCompact user = new UserCompact();
    @Expose
    @SerializedName("restaurant")
    public RestaurantCompact restaurant = new RestaurantCompact();
    @Expose
    @SerializedName("caption")
    public String caption = "";
    @Expose
    @SerializedName("friendly_time")
    public String friendlyTime = "";
    @Expose
    @SerializedName("comments")
    public ArrayList<ZComment.Container> commentContainers = new ArrayList<>();
    @Expose
    @SerializedName("likes")
    public ArrayList<ZLike.Container> likeContainers = new ArrayList<>();
    @Expose
    @SerializedName("is_zomato_photo")
    public boolean isZomatoPhoto = false;
    @Expose
    @SerializedName("owner_upload")
    public boolean isOwnerUpload = false;
    @Expose
    @SerializedName("comments_count")
    public int commentsCount = 0;
    @Expose
    @SerializedName("likes_count")
    public int likesCount = 0;
    /**
     * Kept as an int from JSON. isLikedByUser() treats only the value 1 as liked, and
     * setLikedByUser writes 1 or 0.
     */
    @Expose
    @SerializedName("is_liked")
    public int isLikedByUser = 0;
    @Expose
    @SerializedName("width")
    public int photoWidth = 0;
    @Expose
    @SerializedName("height")
    public int photoHeight = 0;
    /**
     * Has no initializer, so it starts at 0, and isExists() is false until the JSON or setExists
     * supplies 1.
     */
    @Expose
    @SerializedName("active_flag")
    public int exists;
    /**
     * The fields from here to isThumbLoaded carry no Gson annotations and hold view state that
     * only their setters change.
     */
    public ScaleType scaleType;
    public boolean likeRunning = false;
    public boolean mSelected = false;
    /**
     * These three counts start at -1, a value no real count takes, so a caller can tell a count
     * that was never set from a count of zero.
     */
    public int userPhotosCount = -1;
    public int restZomatoPhotosCount = -1;
    public int restUserPhotosCount = -1;
    public boolean isThumbLoaded = false;
    /**
     * Both tag maps live inside TagStructArray wrappers, so the JSON keys stay "tag_struct_array"
     * and "with_struct_array". The accessors below expose them as Map<Integer, String>.
     */
    @Expose
    @SerializedName("tag_struct_array")
    public TagStructArray tagCaptionMap = new TagStructArray();
    @Expose
    @SerializedName("with_struct_array")
    public TagStructArray tagWithMap = new TagStructArray();
    /**
     * Two photos are equal when their ids match, and every other field is ignored. Two copies of
     * one photo with different like counts therefore compare equal.
     */
    public boolean equals(Object photoDetails) {
        return photoDetails != null && photoDetails instanceof ZPhotoDetails && id.equals(((ZPhotoDetails) photoDetails).getId());
    }

    public String getCaption() {
        return caption;
    }

    /**
     * Builds a new list from the comment containers, in order, on each call. Editing the result
     * does not change commentContainers; setComments does that.
     */
    public ArrayList<ZComment> getComments() {
        ArrayList<ZComment> arrayList = new ArrayList<>();
        for (ZComment.Container container : commentContainers) {
            arrayList.add(container.getComment());
        }

        return arrayList;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public String getFriendlyTime() {
        return friendlyTime;
    }

    /**
     * Satisfies Identifiable with the same id that equals compares.
     */
    @Override
    public String getId() {
        return id;
    }

    public ArrayList<ZLike> getLikes() {
        ArrayList<ZLike> arrayList = new ArrayList<>();
        for (ZLike.Container container : likeContainers) {
            arrayList.add(container.getLike());
        }

        return arrayList;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public int getPhotoHeight() {
        return photoHeight;
    }

    public int getPhotoWidth() {
        return photoWidth;
    }

    public int getRestUserPhotosCount() {
        return restUserPhotosCount;
    }

    public int getRestZomatoPhotosCount() {
        return restZomatoPhotosCount;
    }

    public RestaurantCompact getRestaurant() {
        return restaurant;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public UserCompact getUser() {
        return user;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserPhotosCount() {
        return userPhotosCount;
    }

    /**
     * True only for exactly 1; 0 and any other stored value read as not existing.
     */
    public boolean isExists() {
        return exists == 1;
    }

    /**
     * Exact, case-sensitive match against "instagram". A null type gives false instead of
     * throwing.
     */
    public boolean isInstagramUpload() {
        if (type != null) return type.equals("instagram");
        return false;
    }

    public boolean isLikeRunning() {
        return likeRunning;
    }

    public boolean isLikedByUser() {
        return isLikedByUser == 1;
    }

    public boolean isOwnerUpload() {
        return isOwnerUpload;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public boolean isThumbLoaded() {
        return isThumbLoaded;
    }

    public boolean isZomatoPhoto() {
        return isZomatoPhoto;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * Replaces commentContainers with a new list, so code still holding the old list keeps its old
     * entries.
     */
    public void setComments(ArrayList<ZComment> arrayList) {
        commentContainers = new ArrayList<>();
        for (ZComment comment : arrayList) {
            ZComment.Container container = new ZComment.Container();
            container.setComment(comment);
            commentContainers.add(container);
        }
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    /**
     * Stores the flag as 1 or 0, matching the int form of "active_flag" that isExists reads.
     */
    public void setExists(boolean exists) {
        this.exists = exists ? 1 : 0;
    }

    public void setFriendlyTime(String friendlyTime) {
        this.friendlyTime = friendlyTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOwnerUpload(boolean isOwnerUpload) {
        this.isOwnerUpload = isOwnerUpload;
    }

    public void setLikeRunning(boolean likeRunning) {
        this.likeRunning = likeRunning;
    }

    public void setLikedByUser(boolean likedByUser) {
        isLikedByUser = likedByUser ? 1 : 0;
    }

    /**
     * Unlike setComments, this clears likeContainers in place and refills it, so any holder of the
     * same list object sees the new likes.
     */
    public void setLikes(ArrayList<ZLike> arrayList) {
        likeContainers.clear();

        for (ZLike like : arrayList) {
            ZLike.Container container = new ZLike.Container();
            container.setLike(like);
            likeContainers.add(container);
        }
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setPhotoHeight(int photoHeight) {
        this.photoHeight = photoHeight;
    }

    public void setPhotoWidth(int photoWidth) {
        this.photoWidth = photoWidth;
    }

    public void setRestUserPhotosCount(int restUserPhotosCount) {
        this.restUserPhotosCount = restUserPhotosCount;
    }

    public void setRestZomatoPhotosCount(int restZomatoPhotosCount) {
        this.restZomatoPhotosCount = restZomatoPhotosCount;
    }

    public void setRestaurant(RestaurantCompact restaurant) {
        this.restaurant = restaurant;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public void setThumbLoaded(boolean thumbLoaded) {
        isThumbLoaded = thumbLoaded;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser(UserCompact user) {
        this.user = user;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhotosCount(int userPhotosCount) {
        this.userPhotosCount = userPhotosCount;
    }

    public void setZomatoPhoto(boolean isZomatoPhoto) {
        this.isZomatoPhoto = isZomatoPhoto;
    }

    /**
     * These are private and carry no Gson annotations, so only the accessors below set or read
     * them. They start as false, empty and 0.
     */
    private boolean isUserNewExpert = false;
    private String userNewExpertString = "";
    private int userNewExpertSubzoneId = 0;

    public void setUserNewExpert(boolean isUserNewExpert) {
        this.isUserNewExpert = isUserNewExpert;
    }

    public void setUserNewExpertString(String userNewExpertString) {
        this.userNewExpertString = userNewExpertString;
    }

    public void setUserNewExpertSubzoneId(int userNewExpertSubzoneId) {
        this.userNewExpertSubzoneId = userNewExpertSubzoneId;
    }

    public boolean isUserNewExpert() {
        return isUserNewExpert;
    }

    public String getUserNewExpertString() {
        return userNewExpertString;
    }

    public int getUserNewExpertSubzoneId() {
        return userNewExpertSubzoneId;
    }

    /**
     * Read from "timestamp"; stays 0 when the JSON omits it.
     */
    @SerializedName("timestamp")
    @Expose
    public long timestamp = 0;

    /**
     * Stores the argument as the timestamp, whatever its parameter name.
     */
    public void setTimestamp(long impression) {
        this.timestamp = impression;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Map<Integer, String> getTagCaptionMap() {
        return tagCaptionMap.getTagStructArray();
    }

    /**
     * Hands the map to the existing wrapper instead of replacing tagCaptionMap. setTagWithMap
     * below works the same way on tagWithMap.
     */
    public void setTagCaptionMap(Map<Integer, String> imageCaptions) {
        tagCaptionMap.setTagStructArray(imageCaptions);
    }

    /**
     * Returns the same user object as getUser; getrestaurant below likewise matches getRestaurant.
     */
    public UserCompact getuser() {
        return user;
    }

    public RestaurantCompact getrestaurant() {
        return restaurant;
    }

    public Map<Integer, String> getTagWithMap() {
        return tagWithMap.getTagStructArray();
    }

    public void setTagWithMap(Map<Integer, String> imageCaptions) {
        tagWithMap.setTagStructArray(imageCaptions);
    }

    /**
     * Read from "impressions" and kept as a raw string.
     */
    @SerializedName("impressions")
    @Expose
    public String impression = "";

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public String getImpression() {
        return impression;
    }
}
