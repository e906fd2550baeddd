/*
 * A Retrofit call that posts a user id and an action string, form-encoded, to follow.json, and
 * parses the reply as UserFollowResponse.Container.
 */
package f.b.b.b.social.network;

import com.zomato.zdatakit.userModals.UserFollowResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserFollowApi {

    @FormUrlEncoded
    @POST("follow.json")
    Call<UserFollowResponse.Container> followUser(@Field("followed_id") int fid, @Field("action") String action);
}
