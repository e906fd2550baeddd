/*
 * Holds a management reply to a review: the reply text, its friendly time, an id and the posting
 * user. The constructor builds the user from a name and numeric id, and the name and uid getters
 * read back through that user object.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;
import com.zomato.zdatakit.userModals.UserCompact;

import java.io.Serializable;

public class ManagementComment implements Serializable {

    @Expose
    @SerializedName("friendly_time")
    private String friendlyTime;
    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("user")
    private UserCompact userCompact;
    @Expose
    @SerializedName("text")
    private String reply;

    /**
     * Creates a fresh UserCompact so getName and getUid work immediately; id and friendlyTime are
     * left at 0 and null.
     */
    public ManagementComment(String name, String reply, int uid) {

        userCompact = new UserCompact();
        userCompact.setName(name);
        userCompact.setId(uid);
        this.reply = reply;
    }

    public String getFriendlyTime() {
        return friendlyTime;
    }

    public long getId() {
        return id;
    }

    /**
     * Delegates to userCompact, so after setUserCompact(null) this method and getUid throw
     * NullPointerException.
     */
    public String getName() {
        return userCompact.get_name();
    }

    /**
     * The field keeps the raw HTML, and each call converts it with Strings.htmlToText, so getReply
     * hands out only the converted form.
     */
    public String getReply() {
        String replyTemp = Strings.htmlToText(reply);
        return replyTemp;
    }

    public int getUid() {
        return userCompact.getId();
    }

    public UserCompact getUserCompact() {
        return userCompact;
    }

    public void setFriendlyTime(String friendlyTime) {
        this.friendlyTime = friendlyTime;
    }

    public void setUserCompact(UserCompact userCompact) {
        this.userCompact = userCompact;
    }

    public static class Container implements Serializable {

        @SerializedName("management_comment")
        @Expose
        private ManagementComment managementComment;

        public ManagementComment getManagementComment() {
            return managementComment;
        }

        public void setManagementComment(ManagementComment managementComment) {
            this.managementComment = managementComment;
        }

    }
}
