/*
 * Loads the signed-in user's details on a background thread using one of three cache strategies,
 * then reports the result to an optional listener on the main thread. A null user, including one
 * caused by any exception during the fetch, is reported through onUserFailed.
 */
package com.application.zomato.user;

import android.os.AsyncTask;

import com.application.zomato.data.User;

import app.network.AppConfig2;
import app.config.token.NetworkUtils;
import app.utils.Prefs;
import app.bridge.ResponseCache;

public class GetUserAsync extends AsyncTask<Void, Void, User> {
    public enum FetchType{
        CACHE_ONLY,
        HTTP_THEN_CACHE,
        BOTH;
	}

    public FetchType fetchType;
    /**
     * Static, so every constructor call overwrites it for all instances; it is built from the
     * stored "uid" preference, which is 0 when absent, and the shared network parameters.
     */
    public static String userDetailsUrl;
    public UserFetchListener listener;

    public interface UserFetchListener{
        void onUserLoaded(User user);
        void onUserFailed();
    }

    public GetUserAsync(UserFetchListener listener){
        this(listener,FetchType.BOTH);
    }

    public GetUserAsync(UserFetchListener listener,FetchType type) {
        this.fetchType = type;
        this.listener = listener;
        int userId = Prefs.getInt("uid", 0);
        userDetailsUrl = AppConfig2.getServer() + "userdetails.json/" + userId + "?type=info&browser_id=" + userId + NetworkUtils.getUrlParams();
    }

    /**
     * Each fetch type maps to one ResponseCache call keyed by the same URL and "UserData"; the
     * fetch types that go to the network also pass 86400 to the cache.
     */
    public User fetchUser() {
        User user = null;

        try {
	        switch (fetchType){
                case CACHE_ONLY:
                    user = (User) ResponseCache.getCachedIfValid(userDetailsUrl,"UserData");
                    break;

                case HTTP_THEN_CACHE:
                    user = (User) ResponseCache.fetchAndCache(userDetailsUrl,"UserData",86400);
                    break;

                case BOTH:
                    user = (User) ResponseCache.loadWithCache(userDetailsUrl,"UserData",86400);
                    break;
			}

        } catch (Exception e) {
            // a failed fetch is reported as a null user
        }

        return user;
    }

    @Override
    public User doInBackground(Void... params) {
        return fetchUser();
    }

    @Override
    public void onPostExecute(User user) {
	    super.onPostExecute(user);
	    // With no listener the loaded user is simply dropped.
	    if(listener != null){
	        if(user == null){
	            listener.onUserFailed();
            }else{
                listener.onUserLoaded(user);
            }
        }
    }

}
