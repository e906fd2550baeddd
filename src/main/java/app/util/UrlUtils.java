package app.util;

import android.text.TextUtils;

import com.zomato.commons.logging.ZCrashLogger;

import java.net.URI;
import java.net.URISyntaxException;

public class UrlUtils {
    public static boolean verified;

    /**
     * Tells whether this url belongs to one of the whitelisted domains.
     */
    public static boolean isWhitelistedUrl(String url) {
        // Null or empty input is rejected before parsing, so URI never sees it.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            URI uri = new URI(url);
            String protocol = uri.getScheme();
            String authority = uri.getAuthority();

            // Relative URLs and opaque ones such as mailto have no authority and are rejected
            // here.
            if (protocol == null || authority == null) {
                return false;
            }

            // Only http and https pass; the scheme must already be lowercase, as equals is case
            // sensitive.
            if (!(protocol.equals("http") || protocol.equals("https"))) {
                return false;
            }

            // base regex matching any link from the app's own domains
            String regex = "(foodapp\\.example)|(fdapp\\.example)|([A-Za-z0-9.]*\\.foodapp\\.example)|([A-Z,a-z0-9.]*\\.fdapp\\.example)";
            // The whole authority must match, so a port suffix like ":8080" or any user info makes
            // the check fail.
            if (!authority.matches(regex)) {
                authority.endsWith(".devbox.example");
                return false;
            }
            return true;
        } catch (URISyntaxException e) {
            ZCrashLogger.logException(e);
        }
        return false;
    }

    /**
     * Tells whether this url can be opened in a browser or web view: an http or https url with a
     * host.
     */
    public static boolean isSupportedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            URI uri = new URI(url);
            String protocol = uri.getScheme();
            return uri.getHost() != null && ("http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol));
        } catch (URISyntaxException e) {
            return false;
        }
    }
}
