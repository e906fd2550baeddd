/*
 * List of notable reviewers parsed from JSON, with the label for a read-all link. Each FamousUser
 * carries an id, a name and a profile picture.
 */
package com.zomato.restaurantkit.newRestaurant.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.helpers.Strings;

import java.io.Serializable;
import java.util.ArrayList;

public class FamousReviewers implements Serializable {
    @Expose
    @SerializedName("read_all_text")
    public String readAllText = "";
    @Expose
    @SerializedName("users")
    public ArrayList<FamousUser> users = new ArrayList();

    /**
     * FamousUser is a non-static inner class, so creating one with new needs an enclosing
     * FamousReviewers instance.
     */
    public class FamousUser implements Serializable {
        @Expose
        @SerializedName("id")
        public int id = 0;
        @Expose
        @SerializedName("name")
        public String name = "";
        /**
         * The picture has no getter and is read as a public field.
         */
        @Expose
        @SerializedName("profile_image")
        public ProfilePic profilePic;

        public int getId() {
            return this.id;
        }

        public String getName() {
            // The name is converted by Strings.htmlToText on each call, while the field keeps the
            // raw text from the JSON.
            return Strings.htmlToText(this.name);
        }
    }

    public ArrayList<FamousUser> getUsers() {
        return this.users;
    }
}
