/*
 * Background task that reports a photo. Off the main thread it posts the content id, with content
 * type photo, to the server's flag_content.json endpoint. Back on the main thread it shows a short
 * confirmation toast only when the call succeeded. A thrown exception, a null or empty response,
 * or a first element other than "success" all give false and show nothing.
 */
package app.gallery.listeners;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.application.zomato.R;
import com.application.zomato.app.PostWrapper;
import com.zomato.commons.logging.ZCrashLogger;

import okhttp3.FormBody;

import app.config.token.NetworkUtils;
import app.network.AppConfig2;
import app.utils.ResourceHelper;

public class FlagContentTask extends AsyncTask<Void, Void, Boolean> {

        public Context context;
        public String contentId;

        public FlagContentTask(Context context, String contentId) {
            this.context = context;
            this.contentId = contentId;
        }

        public Boolean flagContent() {
            try {
                    // The query parameters from NetworkUtils go on the URL, while content_id and
                    // content_type go in the form body.
                    String url = AppConfig2.getServer() + "flag_content.json?" + NetworkUtils.getQueryParams();
                    FormBody.Builder reqFormBuilder = new FormBody.Builder();
                    reqFormBuilder.add("content_id", contentId);
                    reqFormBuilder.add("content_type", "photo");
                    Object[] response = PostWrapper.submitAction(url, reqFormBuilder.build(), "flag content");
                    if (response != null) {
                        try {
                            // Only the first element of the response array is checked. A null
                            // first element throws here and is caught and logged, which gives
                            // false.
                            if (response.length > 0 && response[0].equals("success"))
                                return true;
                        } catch (Exception e) {
                            ZCrashLogger.logException(e);
                        }
                    }
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
                return false;
        }

        @Override
        public Boolean doInBackground(Void... params) {
            return flagContent();
        }

    @Override
    public void onPostExecute(Boolean messageSent) {
            if (messageSent) {
                try {
                    Toast.makeText(context, ResourceHelper.getString2(R.string.posted_flag_message),
                            Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    ZCrashLogger.logException(e);
                }
            }
            super.onPostExecute(messageSent);
        }
    }
