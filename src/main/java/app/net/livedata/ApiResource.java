/*
 * Wraps either a Retrofit response or a failure into one value that a LiveData can carry. On
 * success the body is kept in data; on an error response data stays null. Any "link" header is
 * parsed into a map from each rel name to its URL. The Throwable constructor leaves data null and
 * links empty.
 */
package app.net.livedata;

import retrofit2.Response;

import com.zomato.commons.logging.ZCrashLogger;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

public class ApiResource<T> {

    /**
     * Matches one entry such as <items?page=2>; rel="next", with the URL as group 1 and the rel
     * name as group 2; spaces around the semicolon are allowed.
     */
    public static final Pattern LINK_PATTERN = Pattern.compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"");
    private static final Pattern PAGE_PATTERN = Pattern.compile("\\bpage=(\\d+)");

    /**
     * Holds either the immutable empty map or a mutable ArrayMap keyed by rel name; when a rel
     * appears twice, the last URL found wins.
     */
    public final Map<String, String> links;
    public T data;

    public ApiResource(Response<T> response) {
        int code = response.code();
        if (response.isSuccessful()) {
            data = response.body();
        } else {
            String errorMessage = null;
            ResponseBody errorBody = response.errorBody();
            try {
                if (errorBody != null)
                    errorMessage = errorBody.string();
            } catch (IOException e) {
                ZCrashLogger.logException(e);
            }
            if (errorMessage == null || errorMessage.trim().length() == 0) {
                response.message();
            }
        }
        String linkHeader = response.headers().get("link");
        if (linkHeader == null) {
            links = Collections.emptyMap();
        } else {
            links = new androidx.collection.ArrayMap<>();
            Matcher matcher = LINK_PATTERN.matcher(linkHeader);

            // find() walks the header entry by entry, so <a>; rel="next", <b>; rel="last" yields
            // next→a and last→b.
            while (matcher.find()) {
                int count = matcher.groupCount();
                if (count == 2) {
                    links.put(matcher.group(2), matcher.group(1));
                }
            }
        }
    }

    public ApiResource(Throwable exception) {
        String message = exception.getMessage();
        links = Collections.emptyMap();
    }

}
