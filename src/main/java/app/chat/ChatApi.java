/*
 * Retrofit endpoints for chat: one fetches a token, one fetches tags filtered by service, city id
 * and action, and one GETs any given URL and returns the raw body.
 */
package app.chat;

import app.auth.ChatTokenResponse;
import com.library.zomato.chat.ChatTags;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ChatApi {

    @GET("chat/get_token")
    Call<ChatTokenResponse> getToken();

    @GET("chat/get_tags")
    Call<ChatTags.Container> getTags(@Query("service") String service, @Query("city_id") String cityId, @Query("action") String action);

    @GET
    Call<ResponseBody> fetchUrl(@Url String url);
}
