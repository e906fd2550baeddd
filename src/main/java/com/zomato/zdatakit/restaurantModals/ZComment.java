/*
 * Models one comment bound by Gson from JSON, with its author, like state, source and a map of
 * tagged entries, plus an in-memory flag for an edit in progress. One constructor builds a local
 * comment from the author's id, name and thumbnail, and the other builds an empty one. getText
 * returns the text converted by Strings.htmlToText, and the tag map is read and written through
 * the wrapped TagStructArray. Container unwraps a response that carries the comment under comment.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;
import com.zomato.zdatakit.userModals.UserCompact;

import java.io.Serializable;
import java.util.Map;

/**
 * POJO class for comments
 * Supports comment tagging
 */
public class ZComment implements Serializable {

    @Expose
    @SerializedName("text")
    public String text;

    @Expose
    @SerializedName("is_liked")
    public boolean isLiked;

    @Expose
    @SerializedName("likers")
    public int likers;

    /**
     * Has no JSON annotation, so it is set only here or through setTimestamp; both constructors
     * start it at 0.
     */
    public long timestamp;

    @Expose
    @SerializedName("friendly_time")
    public String friendlyTimestamp;

    @Expose
    @SerializedName("source")
    public String source;

    @Expose
    @SerializedName("id")
    public int id;

    @Expose
    @SerializedName("user")
    public UserCompact user;

    @Expose
    @SerializedName("tag_struct_array")
    public TagStructArray commentTagMap;

    /**
     * Private and unannotated, so it lives only in this object and starts false in both
     * constructors.
     */
    private boolean editCommentRunning;

    /**
     * Builds a comment locally from author details; source and commentTagMap stay null, so
     * getCommentTagMap returns null and setCommentTagMap throws NullPointerException until a
     * TagStructArray is assigned.
     */
    public ZComment(int userId, String userName, String userImageUrl, String text, int commentId){
        UserCompact uC = new UserCompact();
        UserCompact.ProfileImage profileImage = new UserCompact.ProfileImage();
        profileImage.setThumbUrl(userImageUrl);
        uC.setProfileImage(profileImage);
        uC.setId(userId);
        uC.setName(userName);
        this.user = uC;
        this.text = text;
        this.timestamp = 0;
        this.friendlyTimestamp = "just now";
        this.id = commentId;
        this.editCommentRunning = false;
    }

    public ZComment() {
        super();
        this.text = "";
        this.timestamp = 0;
        this.friendlyTimestamp = "";
        this.source = "";
        this.id = 0;
        this.user =  new UserCompact();
        this.commentTagMap = new TagStructArray();
        this.editCommentRunning = false;
    }

    public static class Container implements Serializable {

        /**
         * Unlike ZCollection.Container, this field has no default and stays null when the JSON
         * lacks comment.
         */
        @Expose
        @SerializedName("comment")
        public ZComment zomatoComment;

        public ZComment getComment() {
            return zomatoComment;
        }

        public void setComment(ZComment zomatoComment) {
            this.zomatoComment = zomatoComment;
        }
    }

    /**
     * Equality uses only the id, so two comments with the same id but different text or user
     * compare equal, while null or any other type compares unequal.
     */
    @Override
    public boolean equals(Object other) {
        return (other instanceof ZComment)
                && (this.id == ((ZComment) other).getId());
    }

    public Map<Integer, String> getCommentTagMap() {
        return (this.commentTagMap != null) ? commentTagMap.getTagStructArray() : null;
    }

    public boolean getEditCommentRunning() {
        return this.editCommentRunning;
    }

    public String getFriendlyTimestamp() {
        return this.friendlyTimestamp;
    }

    public int getId() {
        return this.id;
    }

    public int getLikers() {
        return this.likers;
    }

    public String getSource() {
        return this.source;
    }

    /**
     * Returns Strings.htmlToText of the stored text, while setText and the public field hold the
     * raw value.
     */
    public String getText() {
        return Strings.htmlToText(this.text);
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public UserCompact getUser() {
        return this.user;
    }

    public boolean isLiked() {
        return this.isLiked;
    }

    /**
     * Writes into the existing TagStructArray rather than replacing it, so commentTagMap must be
     * non-null.
     */
    public void setCommentTagMap(Map<Integer, String> tagMap) {
        this.commentTagMap.setTagStructArray(tagMap);
    }

    public void setEditCommentRunning(boolean editCommentRunning) {
        this.editCommentRunning = editCommentRunning;
    }

    public void setFriendlyTimeStamp(String friendlyTimestamp) {
        this.friendlyTimestamp = friendlyTimestamp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setLikers(int likers) {
        this.likers = likers;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser(UserCompact user) {
        this.user = user;
    }
}
