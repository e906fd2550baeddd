package unnamed;

import android.net.Uri;

import com.amazon.identity.auth.device.AuthError;

/**
 * Reads the id of the sign-in request that a redirect answers, from the state parameter of the
 * redirect uri.
 */
public final class RequestIdParser {
    public static final String REQUEST_ID_KEY = "requestId";

    private RequestIdParser() {
    }

    public static String getRequestId(Uri uri) throws AuthError {
        String requestId = new RedirectUriParser(uri).parseQueryParameters().get(REQUEST_ID_KEY);
        if (requestId == null) {
            throw new AuthError("Response has no request id: " + uri, AuthError.ERROR_TYPE.ERROR_SERVER_REPSONSE);
        }
        return requestId;
    }
}
