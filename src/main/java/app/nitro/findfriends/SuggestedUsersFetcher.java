/*
 * Starts an asynchronous request for suggested users in a city and hands the result to
 * SuggestedUsersCallback, which writes the users back onto this fetcher.
 */
package app.nitro.findfriends;

import app.config.token.NetworkUtils;
import app.utils.Prefs;

import com.application.zomato.app.GsonParser;
import com.application.zomato.data.User;
import com.zomato.commons.network.retrofit.RetrofitHelper;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class SuggestedUsersFetcher {

    public FetcherListener listener;
    public Call<GsonParser.UsersContainer> call;
    /**
     * Null until a successful, non-empty response arrives; the adapter's click handlers read it by
     * row index.
     */
    public ArrayList<User> users;

    public int cityId;

    public SuggestedUsersFetcher(int cityId, FetcherListener listener) {
        this.cityId = cityId;
        this.listener = listener;
    }

    /**
     * Each call creates the Retrofit service and a new Call, overwriting the call field.
     * browser_id comes from the stored "uid" preference, and is 0 when unset.
     */
    public void fetch() {

        SuggestedUsersApi api = RetrofitHelper.createZomatoService(SuggestedUsersApi.class);
        call = api.getSuggestedUsers(cityId, Prefs.getInt("uid", 0)  , NetworkUtils.getLocaleParams());
        call.enqueue(new SuggestedUsersCallback(this));
    }

    public interface FetcherListener {
    }

    public interface SuggestedUsersApi {
        @GET("suggestedusers.json?")
        public Call<GsonParser.UsersContainer> getSuggestedUsers(@Query("city_id") int cityId,
                                                                 @Query("browser_id") int browserId,
                                                                 @QueryMap Map<String,String> params);
    }
}
