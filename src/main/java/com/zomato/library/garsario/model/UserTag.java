/*
 * Models a user who can be tagged, read from JSON by Gson. Container wraps one such user under the
 * key "user". The text fields are stored raw and passed through Strings.htmlToText on every read.
 */
package com.zomato.library.garsario.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;
import com.zomato.zdatakit.userModals.UserCompact;

import java.io.Serializable;

public class UserTag implements Serializable {

    @SerializedName("name")
    @Expose
    public String name = "";

    @SerializedName("id")
    @Expose
    public int uid = 0;

    @SerializedName("profile_image")
    @Expose
    public UserCompact.ProfileImage profileImage;

    @SerializedName("zomato_handle")
    @Expose
    public String handle = "";

    /**
     * Unlike the other fields, this one carries no Gson annotations and is set through setEmail.
     */
    private String email = "";

    public String getEmail() {
        return Strings.htmlToText(email);
    }

    public String getHandle() {
        return Strings.htmlToText(handle);
    }

    public String getName() {
        return Strings.htmlToText(name);
    }

    /**
     * Gives "" instead of null when the JSON had no profile_image.
     */
    public String getThumbUrl() {
        return profileImage != null ? profileImage.getThumbUrl() : "";
    }

    public int getUid() {
        return uid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replaces any existing profile image with a new one that holds only this thumb URL, so other
     * image data is dropped.
     */
    public void setThumbUrl(String url) {
        this.profileImage = new UserCompact.ProfileImage();
        this.profileImage.setThumbUrl(url);
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public static class Container implements Serializable {

        @SerializedName("user")
        @Expose
        public UserTag user;

        public UserTag getUser() {
            return user;
        }

        public void setUser(UserTag user) {
            this.user = user;
        }
    }

}
