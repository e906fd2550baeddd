package app.client.main.profile.feed.api;

import com.application.zomato.data.User;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * A user's profile feed: the user details endpoint, whose "type" parameter (journey, reviews,
 * photos, blog_posts) picks the list that comes back, paged by the other parameters.
 */
public interface UserProfileService {

    @GET("userdetails.json/{user_id}")
    Call<User> getUserFeed(@Path("user_id") int userId, @QueryMap Map<String, String> params);
}
