/*
 * Groups users into three lists by relationship: following, not following and not signed up, each
 * parsed from its own JSON key.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendsCollection implements Serializable
{
    @Expose
    @SerializedName ("following")
    public ArrayList<User> followingContainer;
    @Expose
    @SerializedName ("not_following")
    public ArrayList<User> notFollowingContainer;
    @Expose
    @SerializedName ("not_signed_up")
    public ArrayList<User> notSignedUpContainer;

    /**
     * All three lists start empty, so getters return a non-null list when the JSON omits a key.
     * The getters return the live lists, so edits made through them change this object.
     */
    public FriendsCollection()
    {
        notFollowingContainer = new ArrayList<>();
        followingContainer = new ArrayList<>();
        notSignedUpContainer = new ArrayList<>();
    }

    public ArrayList<User> getFollowingUsers()
    {
        return followingContainer;
    }

    public ArrayList<User> getNotFollowingUsers()
    {
        return notFollowingContainer;
    }

    public ArrayList<User> getNotSignedUpUsers()
    {
        return notSignedUpContainer;
    }
}
