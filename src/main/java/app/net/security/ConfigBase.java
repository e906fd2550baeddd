/*
 * Runs NetworkUtils.refreshClientFlag on the background thread and passes its boolean to onResult
 * on that same thread. Any exception is printed instead of producing a result.
 */
package app.net.security;

import android.os.AsyncTask;

import app.config.token.NetworkUtils;

public abstract class ConfigBase extends AsyncTask<Void, Void, Void> {
    public abstract void onResult(boolean witness);


    @Override
    public Void doInBackground(Void... params) {

        try {
            onResult(NetworkUtils.refreshClientFlag());
        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }


}
