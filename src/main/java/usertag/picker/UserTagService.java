/*
 * Declares the Retrofit GET request to usersearch.json, which sends the search text as the q query
 * parameter.
 */
package usertag.picker;

import com.zomato.library.garsario.model.UsersTagContainer;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserTagService {

    @GET("usersearch.json")
    Call<UsersTagContainer> searchUsers(@Query("q") String query);
}
