/*
 * Holds a response payload: status and message strings, a display string for the friend count, a
 * string posting flag, and a FriendsCollection of users grouped by follow state. The nested
 * Container unwraps the top-level "response" key, so parsing runs JSON → Container → FBConnect.
 * Fields are public and also reachable through getters and setters that return and store the given
 * references.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FBConnect implements Serializable
{
    @Expose
    @SerializedName ("status")
    public String status;

    @Expose
    @SerializedName ("message")
    public String message;

    @Expose
    @SerializedName ("friends_count_string")
    public String friendsCountString;

    @Expose
    @SerializedName ("post_to_facebook_flag")
    public String postToFacebook;

    @Expose
    @SerializedName ("friends")
    public FriendsCollection friendsCollection;

    /**
     * Defaults matter when Gson builds the object through this no-argument constructor and the
     * JSON omits a key: friendsCountString stays "", the posting flag reads "0", and
     * friendsCollection is an empty collection rather than null.
     */
    public FBConnect()
    {
        friendsCountString = "";
        friendsCollection = new FriendsCollection();
        postToFacebook = "0";
    }

    public FriendsCollection getFriendsCollection()
    {
        return friendsCollection;
    }

    public String getFriendsCountString()
    {
        return friendsCountString;
    }

    public String getMessage()
    {
        return message;

    }

    public String getPostToFacebook()
    {
        return postToFacebook;
    }

    public String getStatus()
    {
        return status;
    }

    public void setFriendsCollection(FriendsCollection friendsCollection)
    {
        this.friendsCollection = friendsCollection;
    }

    public void setFriendsCountString(String friendsCountString)
    {
        this.friendsCountString = friendsCountString;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }

    public void setPostToFacebook(String postToFacebook)
    {
        this.postToFacebook = postToFacebook;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public static class Container implements Serializable
    {
        @Expose
        @SerializedName ("response")
        public FBConnect fbConnect;

        public FBConnect getFbConnect()
        {
            return fbConnect;
        }

        public void setFbConnect(FBConnect fbConnect)
        {
            this.fbConnect = fbConnect;
        }
    }
}
