/*
 * Models one feed story: an identity (groupId), a ranking score, timestamps, summary text and
 * three role lists (actors, subjects and objects). Each role list is stored as
 * FeedObject.Container entries, exactly as the JSON shapes them. The getters unwrap those
 * containers into fresh FeedObject lists and the setters rewrap a plain list, so both views share
 * one backing list per role. getRestaurant and getUser pick the story's main restaurant or user by
 * checking the first subject, then the first actor. Equality and getId both rest on groupId alone.
 */
package com.application.zomato.data;

import android.view.View;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.restaurant.data.UploadObject;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;
import com.zomato.zdatakit.userModals.UserCompact;

import app.utils.CollectionUtils;
import app.feedback.api.Identifiable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsFeed implements Serializable , Identifiable, app.ui.snippet.listener.Identifiable {
    @Expose
    @SerializedName ("group_id")
    public String groupId;

    @Expose
    @SerializedName ("score")
    public long score;

    @Expose
    @SerializedName ("summary")
    public String summary;

    @Expose
    @SerializedName ("action")
    public String action;

    @Expose
    @SerializedName ("timestamp")
    public long timestamp;

    @Expose
    @SerializedName ("friendly_time")
    public String friendlyTime;

    @Expose
    @SerializedName ("subject_count")
    public int subjectCount;

    public UploadObjectWrapper bundleWrapper;

    public UploadObject bundle;

    @Expose
    @SerializedName ("object_count")
    public int objectCount;

    @Expose
    @SerializedName ("actor_count")
    public int actorCount;

    @Expose
    @SerializedName ("subjects")
    public ArrayList<FeedObject.Container> subjectContainers;

    @Expose
    @SerializedName ("actors")
    public ArrayList<FeedObject.Container> actorContainers;

    @Expose
    @SerializedName ("objects")
    public ArrayList<FeedObject.Container> objectContainers;

    /**
     * The flag read by isEmptyForAdMob, which returns true only when the value is exactly 1;
     * defaults to 0.
     */
    private int isEmptyForAdMob = 0;

    public String stackOperation;

    public void setStackOperation(String stackOperation) {
        this.stackOperation = stackOperation;
    }

    public String getStackOperation(){
        return stackOperation;
    }

    /**
     * Every string starts as "" and every container list starts empty. A fresh feed therefore has
     * a non-null groupId for equals and non-null lists for the setters' clear calls.
     */
    public NewsFeed() {
        groupId = "";
        score = 0;
        summary = "";
        action = "";
        friendlyTime = "";
        timestamp = 0;
        subjectCount = 0;
        objectCount = 0;
        actorCount = 0;
        subjectContainers = new ArrayList<>();
        actorContainers = new ArrayList<>();
        objectContainers = new ArrayList<>();
    }

    public String getAction() {
        return action;
    }

    public int getActorCount() {
        return actorCount;
    }

    /**
     * Returns a new list on each call, so adding to it does not change this feed. A container
     * whose actor slot is null still adds a null entry, unlike getSubjects.
     */
    public ArrayList<FeedObject> getActors() {
        ArrayList<FeedObject> actors = new ArrayList<FeedObject>();

        if (actorContainers != null)
            for (FeedObject.Container c : actorContainers)
                actors.add(c.getActor());

        return actors;
    }

    public String getFriendlyTime() {
        return friendlyTime;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public boolean equals(Object obj) {
        // Two feeds are equal when their groupId strings match, regardless of score, timestamp or
        // contents. A non-NewsFeed or null argument returns false.
        if (obj instanceof NewsFeed && obj != null) {
            NewsFeed newsFeed = (NewsFeed) obj;
            return groupId.equals(newsFeed.getGroupId());
        }

        return false;
    }

    @Override
    public String getId() {
        return getGroupId();
    }

    public int getObjectCount() {
        return objectCount;
    }

    public ArrayList<FeedObject> getObjects() {
        ArrayList<FeedObject> objects = new ArrayList<FeedObject>();

        if (objectContainers != null)
            for (FeedObject.Container c : objectContainers) {
                objects.add(c.getObject());
            }

        return objects;
    }

    /**
     * Returns the first subject's restaurant if its type is "restaurant", otherwise the first
     * actor's restaurant if that actor is a restaurant, else null. Only index 0 of each list is
     * checked. For example, subjects [user, restaurant] with actors [restaurant] return the
     * actor's restaurant and skip the second subject.
     */
    public RestaurantCompact getRestaurant() {
        List<?> subjects = getSubjects();
        if (!CollectionUtils.isNullOrEmpty(subjects)) {
            FeedObject obj = (FeedObject) subjects.get(0);
            if (obj.getType().equals("restaurant")) {
                return obj.getRestaurant();
            }
        }

        List<?> actors = getActors();
        if (!CollectionUtils.isNullOrEmpty(actors)) {
            FeedObject obj = (FeedObject) actors.get(0);
            if (obj != null && obj.getType().equals("restaurant")) {
                return obj.getRestaurant();
            }
        }

        return null;
    }

    public long getScore() {
        return score;
    }

    public int getSubjectCount() {
        return subjectCount;
    }

    /**
     * Unlike getActors and getObjects, this skips containers whose subject slot is null. The
     * result never holds null, and index 0 is the first real subject.
     */
    public ArrayList<FeedObject> getSubjects() {
        ArrayList<FeedObject> subjects = new ArrayList<FeedObject>();

        if (subjectContainers != null)
            for (FeedObject.Container c : subjectContainers) {
                if (c.getSubject() != null)
                    subjects.add(c.getSubject());
            }

        return subjects;
    }

    public String getSummary() {
        return summary;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Follows the same first-subject-then-first-actor rule as getRestaurant, but for type "user".
     * For example, subjects [restaurant] with actors [user] return the actor's user.
     */
    public UserCompact getUser() {
        List<?> subjects = getSubjects();
        if (!CollectionUtils.isNullOrEmpty(subjects)) {
            FeedObject obj = (FeedObject) subjects.get(0);
            if (obj.getType().equals("user")) {
                return obj.getUser();
            }
        }

        List<?> actors = getActors();
        if (!CollectionUtils.isNullOrEmpty(actors)) {
            FeedObject obj = (FeedObject) actors.get(0);
            if (obj != null && obj.getType().equals("user")) {
                return obj.getUser();
            }
        }


        return null;
    }

    public boolean isEmptyForAdMob() {
        return isEmptyForAdMob == 1;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActorCount(int actorCount) {
        this.actorCount = actorCount;
    }

    /**
     * Replaces every actor container: each FeedObject gets its own new Container with only the
     * actor slot set, the slot getActors reads back. A null argument just empties the list.
     */
    public void setActors(ArrayList<FeedObject> actors) {
        actorContainers.clear();

        if (actors != null && actorContainers != null)
            for (FeedObject f : actors) {
                FeedObject.Container c = new FeedObject.Container();
                c.setActor(f);
                actorContainers.add(c);
            }
    }

    public void setFriendlyTime(String friendlyTime) {
        this.friendlyTime = friendlyTime;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIsEmptyForAdMob(int isEmptyForAdMob) {
        this.isEmptyForAdMob = isEmptyForAdMob;
    }

    public void setObjectCount(int objectCount) {
        this.objectCount = objectCount;
    }

    /**
     * Rebuilds the list the same way as setActors, filling only the object slot that getObjects
     * reads.
     */
    public void setObjects(ArrayList<FeedObject> objects) {
        objectContainers.clear();

        if (objects != null && objectContainers != null)
            for (FeedObject f : objects) {
                FeedObject.Container c = new FeedObject.Container();
                c.setObject(f);
                objectContainers.add(c);
            }
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setSubjectCount(int subjectCount) {
        this.subjectCount = subjectCount;
    }

    /**
     * Fills only the subject slot. A null element becomes a container with an empty subject, which
     * getSubjects then drops.
     */
    public void setSubjects(ArrayList<FeedObject> subjects) {
        subjectContainers.clear();

        if (subjects != null && subjectContainers != null)
            for (FeedObject f : subjects) {
                FeedObject.Container c = new FeedObject.Container();
                c.setSubject(f);
                subjectContainers.add(c);
            }
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Mirrors one element of a "newsfeed" array: an object wrapping the story under "feed".
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName ("feed")
        public NewsFeed newsFeed;

        public NewsFeed getNewsFeed() {
            return newsFeed;
        }

        public void setNewsfeed(NewsFeed newsFeed) {
            this.newsFeed = newsFeed;
        }
    }

    public View getShareCardView() {
        return shareCardView;
    }

    public void setShareCardView(View shareCardView) {
        this.shareCardView = shareCardView;
    }

    /**
     * Reached only through getShareCardView and setShareCardView; no JSON key maps to it.
     */
    private View shareCardView;
}
