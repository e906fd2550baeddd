/*
 * Holds one lazily created SessionManager whose public api field is assigned from outside;
 * sendEvent and clearSession do nothing while api is null, and sendEvent then returns false.
 */
package app.analytics5;

import android.content.Context;

public class SessionManager {
    public static SessionManager instance;

    public SessionApi api;
    public Context context;


    public static SessionManager getInstance() {
        if(instance ==null) {
            instance = new SessionManager();
        }
        return instance;
    }


    public SessionApi getSession() {
        return api;
    }

    public boolean sendEvent(ZAnalyticEvent event) {

        if(api==null) {
            return false;
        }
        api.trackEvent(event);
        return true;
    }


    public void clearSession() {
        if(api!=null)
        api.refreshSession();

    }
}
