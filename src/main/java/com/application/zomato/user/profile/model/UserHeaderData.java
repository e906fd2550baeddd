/*
 * Profile header row holding a user and a browser id, both replaceable through setters; its id and
 * type are fixed constants, so every instance reports the same identity.
 */
package com.application.zomato.user.profile.model;

import com.application.zomato.data.User;
import com.zomato.restaurantkit.newRestaurant.models.FeedRecyclerViewData;

public class UserHeaderData implements FeedRecyclerViewData {
    public static final int TYPE = 100;
    private User user;
    private int browserId;

    public UserHeaderData(User user, int browserId) {
        this.user = user;
        this.browserId = browserId;
    }

    public int getBrowserId() {
        return browserId;
    }

    public User getUser() {
        return user;
    }

    public void setBrowserId(int browserId) {
        this.browserId = browserId;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String getId() {
        // The id string matches TYPE, 100, for all instances.
        return "100";
    }

    @Override
    public int getType() {
        return TYPE;
    }
}
