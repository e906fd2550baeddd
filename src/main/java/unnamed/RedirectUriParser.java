/*
 * Reads the state query parameter of a redirect URI and splits it into a map of name=value pairs,
 * or throws a server-response AuthError when the parameter is absent.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.amazon.identity.auth.device.AuthError;

import java.util.HashMap;
import java.util.Map;

public class RedirectUriParser {
    public final Uri uri;

    public RedirectUriParser(Uri uri) {
        this.uri = uri;
    }

    public Map<String, String> parseQueryParameters() throws AuthError {
        String queryParameter = this.uri.getQueryParameter("state");
        if (queryParameter != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            for (String str : TextUtils.split(queryParameter, "&")) {
                String[] split = TextUtils.split(str, "=");
                // Pieces without exactly one equals sign are dropped: for a=1&b&c=2=3 only a maps
                // to 1. A later duplicate name overwrites an earlier one.
                if (split != null && split.length == 2) {
                    hashMap.put(split[0], split[1]);
                }
            }
            return hashMap;
        }
        throw new AuthError(String.format("Response does not have a state parameter: %s", this.uri.toString()), AuthError.ERROR_TYPE.ERROR_SERVER_REPSONSE);
    }
}
