/*
 * Carries leaderboard data: a single User under "user", the top users wrapped in User.Container
 * entries, the points required and an int visibility flag. getLeaderboardUsers unwraps the
 * containers into a plain list.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LeaderboardWrapper implements Serializable
{
    @Expose
    @SerializedName ("show_leader_board")
    private int showLeaderboard;

    @Expose
    @SerializedName ("user")
    public User clientInfo;

    @Expose
    @SerializedName ("leaderboard")
    public ArrayList<User.Container> topUsersContainer;

    @Expose
    @SerializedName ("points_required")
    public int pointsRequired;

    /**
     * Defaults give an empty top-users list and showLeaderboard 1. So when Gson uses this
     * constructor and the flag is absent, shouldShowLeaderboard returns true.
     */
    public LeaderboardWrapper()
    {
        topUsersContainer = new ArrayList<>();
        showLeaderboard = 1;
    }

    public User getClientInfo()
    {
        return clientInfo;
    }

    public ArrayList<User> getLeaderboardUsers()
    {
        // Builds a fresh list on each call, and a null container list yields an empty result. For
        // example, two containers give two users in response order.
        ArrayList<User> topUsers = new ArrayList<>();

        if (topUsersContainer != null)
            for (User.Container c : topUsersContainer)
                topUsers.add(c.getUser());

        return topUsers;
    }

    public int getPointsRequired()
    {
        return pointsRequired;
    }

    public boolean shouldShowLeaderboard()
    {
        return showLeaderboard == 1;
    }
}
