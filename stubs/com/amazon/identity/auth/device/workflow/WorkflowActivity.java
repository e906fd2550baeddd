package com.amazon.identity.auth.device.workflow;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Login with Amazon SDK's workflow hand-off (outside code that no registry
 * serves; a sign-in service, not rebuilt). The redirect activity hands it the browser's answer
 * for a request; this stand-in keeps the answer by request id, since no sign-in flow runs here.
 */
public final class WorkflowActivity {

    private static final Map<String, Uri> RESPONSES = Collections.synchronizedMap(new HashMap<String, Uri>());

    private WorkflowActivity() {
    }

    /** Records the redirect [response] of request [requestId], received by [activity]. */
    public static void a(Uri response, Activity activity, String requestId, String tag) {
        RESPONSES.put(requestId, response);
        Log.d(tag, "response received for request " + requestId);
    }

    /** The answer received for [requestId], or null when none came. */
    public static Uri responseFor(String requestId) {
        return RESPONSES.get(requestId);
    }
}
