/*
 * Models one participant in a feed story as a string type plus nullable payload fields. A reader
 * picks the payload that type names, as NewsFeed does by testing for "restaurant" before calling
 * getRestaurant and "user" before getUser. Container matches the JSON array-element shape, where a
 * role key (actor, object or subject) wraps one FeedObject. NewsFeed reads only the slot that
 * matches the list it is unwrapping.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.ZEvent;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;
import com.zomato.zdatakit.restaurantModals.ZPromo;
import com.zomato.zdatakit.restaurantModals.ZSpecialMenu;
import com.zomato.zdatakit.userModals.ExpertSubzone;
import com.zomato.zdatakit.userModals.UserCompact;
import com.zomato.zdatakit.userModals.UserRating;

import java.io.Serializable;

public class FeedObject implements Serializable
{
    @Expose
    @SerializedName ("promo")
    public ZPromo merchantPromo;

    @Expose
    @SerializedName ("menu")
    public ZSpecialMenu merchantSpecialMenu;

    @Expose
    @SerializedName ("rate")
    public UserRating rating;

    @Expose
    @SerializedName ("review")
    public Review review;

    @Expose
    @SerializedName ("restaurant")
    public Restaurant restaurant;

    @Expose
    @SerializedName ("user")
    public User user;

    @Expose
    @SerializedName ("event")
    public ZEvent merchantEvent;

    @Expose
    @SerializedName ("user_collection")
    public UserCollection userCollection;

    /**
     * NewsFeed calls equals directly on this value for the first subject and first actor, so those
     * entries need a non-null type.
     */
    @Expose
    @SerializedName ("type")
    public String type;

    @Expose
    @SerializedName ("subzone")
    public ExpertSubzone expertSubzone;

    @Expose
    @SerializedName ("photo")
    public ZPhotoDetails photo;

    public ZSpecialMenu getMerchantSpecialMenu()
    {
        return merchantSpecialMenu;
    }

    public ZPromo getMerchantPromo()
    {
        return merchantPromo;
    }

    public UserRating getRating()
    {
        return rating;
    }

    public Review getReview()
    {
        return review;
    }

    public Restaurant getRestaurant()
    {
        return restaurant;
    }

    public User getUser()
    {
        return user;
    }

    public ZEvent getMerchantEvent()
    {
        return merchantEvent;
    }

    public UserCollection getUserCollection()
    {
        return userCollection;
    }

    public String getType()
    {
        return type;
    }

    public ZPhotoDetails getPhoto()
    {
        return photo;
    }

    public ExpertSubzone getExpertSubzone()
    {
        return expertSubzone;
    }

    public void setExpertSubzone(ExpertSubzone expertSubzone)
    {
        this.expertSubzone = expertSubzone;
    }

    public void setMerchantEvent(ZEvent merchantEvent)
    {
        this.merchantEvent = merchantEvent;
    }

    public void setMerchantPromo(ZPromo merchantPromo)
    {
        this.merchantPromo = merchantPromo;
    }

    public void setMerchantSpecialMenu(ZSpecialMenu merchantSpecialMenu)
    {
        this.merchantSpecialMenu = merchantSpecialMenu;
    }

    public void setPhoto(ZPhotoDetails photo)
    {
        this.photo = photo;
    }

    public void setRestaurant(Restaurant restaurant)
    {
        this.restaurant = restaurant;
    }

    public void setReview(Review review)
    {
        this.review = review;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setUser(User user)
    {
        this.user = user;
    }

    public void setUserCollection(UserCollection userCollection)
    {
        this.userCollection = userCollection;
    }

    /**
     * These lower-case accessors return the same fields as getRestaurant, getReview and getUser,
     * typed as the compact base models. This compiles because Restaurant is a subtype of
     * RestaurantCompact and User is a subtype of UserCompact.
     */
    public RestaurantCompact getrestaurant(){
        return restaurant;
    }

    public Review getreview(){
        return review;
    }

    public UserCompact getuser(){
        return user;
    }

    /**
     * Mirrors one element of the actors, objects or subjects arrays, where each element is a JSON
     * object keyed by its role. NewsFeed's setters fill only the slot matching the list being
     * rebuilt and leave the other two null.
     */
    public static class Container implements Serializable
    {
        @Expose
        @SerializedName ("actor")
        public FeedObject actor;

        @Expose
        @SerializedName ("object")
        public FeedObject object;

        @Expose
        @SerializedName ("subject")
        public FeedObject subject;

        /**
         * A slot absent from the JSON reads null here. NewsFeed.getSubjects filters such nulls,
         * while getActors and getObjects keep them.
         */
        public FeedObject getActor()
        {
            return actor;
        }

        public FeedObject getObject()
        {
            return object;
        }

        public FeedObject getSubject()
        {
            return subject;
        }

        public void setActor(FeedObject actor)
        {
            this.actor = actor;
        }

        public void setObject(FeedObject object)
        {
            this.object = object;
        }

        public void setSubject(FeedObject subject)
        {
            this.subject = subject;
        }
    }
}
