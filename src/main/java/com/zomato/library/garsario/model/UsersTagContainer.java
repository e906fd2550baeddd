/*
 * Holds the "users" list of wrapped UserTag entries from JSON, and getUsers unwraps that list.
 */
package com.zomato.library.garsario.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UsersTagContainer implements Serializable {

    @SerializedName("users")
    @Expose
    public ArrayList<UserTag.Container> userTagContainers;

    public ArrayList<UserTag.Container> getUserTagContainers() {
        return userTagContainers;
    }

    /**
     * Returns null when the list was never set and an empty list for an empty one. A container
     * whose user is null adds a null entry.
     */
    public ArrayList<UserTag> getUsers() {
        if (userTagContainers != null) {
            ArrayList<UserTag> users = new ArrayList<>();
            for (UserTag.Container containers : userTagContainers) {
                users.add(containers.getUser());
            }
            return users;
        }
        return null;
    }

}
