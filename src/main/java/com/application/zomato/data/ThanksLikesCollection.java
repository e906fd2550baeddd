/*
 * Models the users who thanked or liked something, each wrapped in a Follow.Container, together
 * with thanks and likes counts from JSON and an anonymous count with its own getter and setter.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.userModals.Follow;

import java.io.Serializable;
import java.util.ArrayList;

public class ThanksLikesCollection implements Serializable
{
    @SerializedName("users")
    @Expose
    public ArrayList<Follow.Container> users;

    @SerializedName("thanks_count")
    @Expose
    public int thanksCount;

    @SerializedName("likes_count")
    @Expose
    public int likesCount;

    public int anonymousCount;

    public ThanksLikesCollection()
    {
        users = new ArrayList<>();
        thanksCount = 0;
        likesCount = 0;
        anonymousCount = 0;
    }

    /**
     * Reports the larger of the two counts, not their sum: thanks 4 and likes 7 gives 7.
     */
    public int getTotalCount()
    {
        if(thanksCount > likesCount)
        {
            return thanksCount;
        } else
        {
            return likesCount;
        }
    }

    /**
     * Stores the total as thanksCount and zeroes likesCount, so getTotalCount returns it back; a
     * negative total reads as 0, since likesCount 0 then wins.
     */
    public void setTotalCount(int totalCount)
    {
        thanksCount = totalCount;
        likesCount = 0;
    }

    public ArrayList<Follow> getUsers() {
        ArrayList<Follow> listUsers = new ArrayList<>();

        if(users == null){
            return listUsers;
        }

        for(Follow.Container container : users)
        {
            listUsers.add(container.getFollowObject());
        }

        return listUsers;
    }

    /**
     * Replaces the stored list with newly wrapped users; listUsers must not be null.
     */
    public void setUsers(ArrayList<Follow> listUsers)
    {
        users = new ArrayList<>();

        for(Follow follow : listUsers)
        {
            Follow.Container c = new Follow.Container();
            c.setFollowObject(follow);
            users.add(c);
        }
    }

    public int getAnonymousCount() {
        return anonymousCount;
    }

    public void setAnonymousCount(int anonymousCount) {
        this.anonymousCount = anonymousCount;
    }
}
