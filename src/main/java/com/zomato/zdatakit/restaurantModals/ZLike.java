/*
 * Gson model for one like, holding its source string, a long timestamp and the liking user as a
 * UserCompact, with plain getters and setters.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.userModals.UserCompact;

import java.io.Serializable;

public class ZLike implements Serializable {

    @SerializedName("source")
    @Expose public String source;

    @SerializedName("timestamp")
    @Expose public long timestamp;

    @SerializedName("user")
    @Expose public UserCompact user;

    public String getSource() {
        return source;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public UserCompact getUser() {
        return user;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser(UserCompact user) {
        this.user = user;
    }

    /**
     * Wrapper matching JSON shaped as {"like": {...}}, for responses that nest each like under
     * that key.
     */
    public static class Container implements Serializable {
        @SerializedName("like")
        @Expose
        public ZLike like;

        public ZLike getLike() {
            return like;
        }

        public void setLike(ZLike like) {
            this.like = like;
        }
    }
}
