/*
 * Gson model for the response to a follow action: the followed user sits under "user", and
 * Container unwraps the outer "response" key.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserFollowResponse extends BaseResponse implements Serializable {

    @SerializedName("user")
    @Expose
    public UserCompact followedUser;

    public UserCompact getUser() {
        return followedUser;
    }

    public static class Container implements Serializable {
        @SerializedName("response")
        @Expose
        private UserFollowResponse resp = new UserFollowResponse();

        public UserFollowResponse getResp() {
            return resp;
        }
    }
}
