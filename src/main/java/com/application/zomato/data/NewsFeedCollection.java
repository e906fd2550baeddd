/*
 * Holds one page of feed results: NewsFeed entries wrapped in Container objects, suggested users
 * wrapped in User.Container objects, and paging fields (min and max score as strings, plus a more
 * flag). It also holds a remove-old flag, a connection flag and three ad-slot settings.
 * getNewsFeed and getSuggestedFriends unwrap their containers into new plain lists, and the
 * matching setters rebuild the containers from a plain list.
 */
package com.application.zomato.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsFeedCollection implements Serializable
{
    @Expose
    @SerializedName ("max_score")
    public String maxScore;

    @Expose
    @SerializedName ("min_score")
    public String minScore;

    @Expose
    @SerializedName ("suggested_friends_count")
    public int suggestedFriendsCount;

    @Expose
    @SerializedName ("remove_old")
    public int removeOld;

    @Expose
    @SerializedName ("connected_with_facebook")
    public boolean fbConnect;

    @Expose
    @SerializedName ("more")
    public int more;

    /**
     * The three ad settings default to 0, both here and in the constructor, so an absent key means
     * ads off with interval and offset 0.
     */
    @Expose
    @SerializedName ("show_ad_mob")
    public int showAdMob = 0;

    @Expose
    @SerializedName ("ad_mob_interval")
    public int adMobInterval = 0;

    @Expose
    @SerializedName ("ad_mob_offset")
    public int adMobOffset = 0;

    @Expose
    @SerializedName ("newsfeed")
    public ArrayList<NewsFeed.Container> newsFeedsContainer;

    @Expose
    @SerializedName ("suggested_friends")
    public ArrayList<User.Container> suggestedFriendContainers;

    /**
     * Both lists start empty, so the setters' clear calls and the getters' loops have a list to
     * work on even before any JSON is read.
     */
    public NewsFeedCollection() {
        newsFeedsContainer = new ArrayList<>();
        suggestedFriendContainers = new ArrayList<>();
        adMobInterval = 0;
        adMobOffset = 0;
        showAdMob = 0;
    }

    public int getAdMobInterval() {
        return adMobInterval;
    }

    public int getAdMobOffset() {
        return adMobOffset;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public String getMinScore() {
        return minScore;
    }

    public int getMore() {
        return more;
    }

    /**
     * Unwraps the containers and drops repeats by groupId, keeping the first occurrence: feeds
     * with ids a, b, a give [a, b]. Each container is compared against every feed kept so far, so
     * the cost grows with the square of the list size.
     */
    public ArrayList<NewsFeed> getNewsFeed() {
        ArrayList<NewsFeed> feeds = new ArrayList<NewsFeed>();

        if (newsFeedsContainer != null)
            for (NewsFeed.Container nc : newsFeedsContainer) {
                boolean found = false;
                for(NewsFeed f: feeds) {
                    if(f.getGroupId().equals(nc.getNewsFeed().getGroupId())) {
                        found = true;
                        break;
                    }
                }
                if(!found)
                        feeds.add(nc.getNewsFeed());
            }
        return feeds;

    }

    public int getRemoveOld() {
        return removeOld;
    }

    public ArrayList<User> getSuggestedFriends() {
        ArrayList<User> users = new ArrayList<User>();

        if (suggestedFriendContainers != null)
            for (User.Container uc : suggestedFriendContainers)
                users.add(uc.getUser());

        return users;
    }

    public int getSuggestedFriendsCount() {
        return suggestedFriendsCount;
    }

    public boolean isFbConnect() {
        return fbConnect;
    }

    /**
     * Any nonzero value counts as on, so 1 and 2 both return true; only 0 returns false.
     */
    public boolean isShowAdMob() {
        return showAdMob != 0;
    }

    public void setFbConnect(boolean fbConnect) {
        this.fbConnect = fbConnect;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public void setMinScore(String minScore) {
        this.minScore = minScore;
    }

    public void setMore(int more) {
        this.more = more;
    }

    /**
     * Unlike getNewsFeed, this setter keeps duplicates; they are removed only when the list is
     * read back.
     */
    public void setNewsFeed(ArrayList<NewsFeed> newsFeeds) {
        newsFeedsContainer.clear();

        if (newsFeeds != null) {
            for (NewsFeed f : newsFeeds) {
                NewsFeed.Container c = new NewsFeed.Container();
                c.setNewsfeed(f);
                newsFeedsContainer.add(c);
            }
        }
    }

    public void setRemoveOld(int removeOld) {
        this.removeOld = removeOld;
    }

    /**
     * Rebuilds suggestedFriendContainers with one new User.Container per user; a null argument
     * leaves it empty.
     */
    public void setSuggestedFriends(ArrayList<User> suggestedFriends) {
        suggestedFriendContainers.clear();

        if (suggestedFriends != null && suggestedFriendContainers != null)
            for (User u : suggestedFriends) {
                User.Container c = new User.Container();
                c.setUser(u);
                suggestedFriendContainers.add(c);
            }
    }

    public void setSuggestedFriendsCount(int suggestedFriendsCount) {
        this.suggestedFriendsCount = suggestedFriendsCount;
    }
}
