/*
 * Short-lived activity that passes its launching intent's data URI, together with a request ID
 * parsed from that URI, to WorkflowActivity.a and then finishes itself in every case. If parsing
 * throws AuthError, the failure is logged with the URI and the activity still finishes.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.workflow.WorkflowActivity;

@SuppressLint("Registered")
public class AmazonAuthRedirectActivity extends Activity {
    public static final String TAG = AmazonAuthRedirectActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String tag = TAG;
        super.onCreate(savedInstanceState);
        String logTag = LogUtil.LOG_TAG;
        Log.d(tag, "onCreate");
        try {
            // The request ID is parsed before the call is made, so an AuthError from
            // RequestIdParser skips WorkflowActivity.a entirely.
            WorkflowActivity.a(getIntent().getData(), this, RequestIdParser.getRequestId(getIntent().getData()), TAG);
        } catch (AuthError e) {
            LogUtil.logError(TAG, "Could not fetch request ID from the response uri", getIntent().getData().toString(), e);
        }
        Log.d(tag, "finish");
        finish();
    }
}
